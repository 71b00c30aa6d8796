/*
 * Supplies an object on demand through a no-argument get.
 */
package inject;

public interface InstanceProvider {
    Object get();
}
