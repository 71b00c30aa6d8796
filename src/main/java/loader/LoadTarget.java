/*
 * Marker interface for anything a loader can load; it declares no methods.
 */
package loader;

public interface LoadTarget {
}
