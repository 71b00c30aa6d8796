// Stand-in for the Google Mobile Ads SDK's response info, backed by a response-info binder interface.
package model;

import app.ads.response.ResponseInfoInterface;

public final class ResponseDetails {
    public final ResponseInfoInterface responseInfo;

    public ResponseDetails(ResponseInfoInterface responseInfo) {
        this.responseInfo = responseInfo;
    }
}
