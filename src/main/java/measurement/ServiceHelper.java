/*
 * Carries only a public ready flag, which callers set and read directly.
 */
package measurement;

/**
 * Made ready by the MeasurementRuntime that creates it.
 */
public final class ServiceHelper {
    public boolean ready;
}
