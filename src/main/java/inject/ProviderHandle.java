/*
 * Same single get method as InstanceProvider, declared as a separate type.
 */
package inject;

public interface ProviderHandle {
    Object get();
}
