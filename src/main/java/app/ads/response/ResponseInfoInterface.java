package app.ads.response;

import android.os.IInterface;

/**
 * Response details reached through a binder (descriptor
 * com.google.android.gms.ads.internal.client.IResponseInfo).
 */
public interface ResponseInfoInterface extends IInterface {
}
