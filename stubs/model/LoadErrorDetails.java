// Stand-in for the Google Mobile Ads SDK's load ad error: an ad error plus the response details.
package model;

import adcore.ErrorDetails;

public final class LoadErrorDetails extends ErrorDetails {
    public final ResponseDetails responseDetails;

    public LoadErrorDetails(int code, String responseId, String mediationName, ErrorDetails parent,
            ResponseDetails responseDetails) {
        super(code, responseId, mediationName, parent);
        this.responseDetails = responseDetails;
    }

    @Override
    public String toString() {
        return "{code=" + code + ", responseId=" + responseId + ", mediationName=" + mediationName
                + ", parent=" + parent + ", responseDetails=" + responseDetails + "}";
    }
}
