/*
 * Parses a decimal int; text that is not a number, or null, throws NumberFormatException.
 */
package text;

public final class Numbers {
    private Numbers() {
    }

    public static int parseValue(String value) {
        return Integer.parseInt(value);
    }
}
