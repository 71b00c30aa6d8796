/*
 * Accumulates flags with bitwise OR, so 4 then 8 gives 12, and adding a flag twice or adding zero
 * changes nothing.
 */
package util;

/**
 * Builds a bit set of flags, starting from the given flags.
 */
public final class FlagSetBuilder {
    public int flags;

    public FlagSetBuilder(int flags) {
        this.flags = flags;
    }

    public void add(int flag) {
        flags |= flag;
    }
}
