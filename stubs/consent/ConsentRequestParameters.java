// Stand-in for the consent SDK's request parameters; the consent request keeps them.
package consent;

public final class ConsentRequestParameters {
    public final int flags;

    public ConsentRequestParameters(int flags) {
        this.flags = flags;
    }
}
