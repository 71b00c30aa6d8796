/*
 * Empty marker interface; instances serve only as an opaque runtime handle.
 */
package runtime;

public interface RuntimeContext {
}
