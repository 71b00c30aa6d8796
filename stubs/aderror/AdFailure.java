// Stand-in for the Google Mobile Ads SDK's show error.
package aderror;

public final class AdFailure {
    public final int code;
    public final String message;

    public AdFailure(int code, String message) {
        this.code = code;
        this.message = message;
    }

    @Override
    public String toString() {
        return "AdFailure{code=" + code + ", message=" + message + "}";
    }
}
