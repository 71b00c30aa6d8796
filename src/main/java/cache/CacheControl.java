/*
 * Mutable holder that a parser fills in; the booleans start false.
 */
package cache;

/**
 * Parsed Cache-Control directives. maxAge and sharedMaxAge are seconds, -1 when absent.
 */
public final class CacheControl {
    public boolean noCache;
    public boolean noStore;
    /**
     * -1 marks an absent max-age, distinct from an explicit 0.
     */
    public int maxAge = -1;
    public int sharedMaxAge = -1;
    public boolean isPublic;
    public boolean mustRevalidate;
}
