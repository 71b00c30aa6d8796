/*
 * Appends to the builder that is passed in, so its earlier contents stay in front: a builder
 * holding x with a and b yields xab.
 */
package textutil;

public final class StringBuilders {
    private StringBuilders() {
    }

    /**
     * Appends both strings and returns the builder's text.
     */
    public static String finish(StringBuilder sb, String first, String second) {
        sb.append(first);
        sb.append(second);
        return sb.toString();
    }
}
