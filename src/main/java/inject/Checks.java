/*
 * Static guard that throws IllegalStateException when a required value is null.
 */
package inject;

public final class Checks {
    private Checks() {
    }

    public static void checkPresent(Object value) {
        if (value == null) {
            throw new IllegalStateException("Required value is not set");
        }
    }
}
