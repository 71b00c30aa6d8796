// Stand-in for the Google Mobile Ads SDK's ad error: a code, a response id, a mediation name and a parent.
package adcore;

public class ErrorDetails {
    public final int code;
    public final String responseId;
    public final String mediationName;
    public final ErrorDetails parent;

    public ErrorDetails(int code, String responseId, String mediationName, ErrorDetails parent) {
        this.code = code;
        this.responseId = responseId;
        this.mediationName = mediationName;
        this.parent = parent;
    }

    @Override
    public String toString() {
        return "{code=" + code + ", responseId=" + responseId + ", mediationName=" + mediationName
                + ", parent=" + parent + "}";
    }
}
