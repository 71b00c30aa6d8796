// Stand-in for the request parameters object bundled under this name; the consent request keeps it.
package androidx.emoji2.text;

public final class o_2 {
    public final int flags;

    public o_2(int flags) {
        this.flags = flags;
    }
}
