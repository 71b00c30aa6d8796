/*
 * Parcelable result of an ad request. It carries a numeric code, a response id, a mediation name,
 * an optional parent result and an optional binder. The two converters turn it into the load-error
 * and error-details models: the parent becomes a nested ErrorDetails, and the binder becomes
 * response details. writeToParcel serializes the same five fields under ids 1 to 5.
 */
package app.ads.response;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.Parcelable;

import helpers.Helpers;

import model.LoadErrorDetails;
import model.ResponseDetails;

public final class AdResponseParcel extends parcel.SafeParcelBase {
    public static final Parcelable.Creator<AdResponseParcel> CREATOR = new AdResponseCreator(2);
    public final int code;
    public final String responseId;
    public final String mediationName;
    /**
     * Only one level of this chain is used by the converters: when the parent becomes an
     * ErrorDetails, its own parent is passed as null.
     */
    public AdResponseParcel parentResponse;
    public IBinder binder;

    public AdResponseParcel(int code, String responseId, String mediation, AdResponseParcel parentResponse, IBinder binder) {
        this.code = code;
        this.responseId = responseId;
        this.mediationName = mediation;
        this.parentResponse = parentResponse;
        this.binder = binder;
    }

    /**
     * Builds the load-error model from the code, id and mediation name. The parent result is
     * converted into an ErrorDetails with no further parent. When a binder is present, it is
     * wrapped as ResponseDetails; when no binder is present, the response details are null.
     */
    public final LoadErrorDetails toLoadResponseInfo() {
        adcore.ErrorDetails parentError;
        ResponseInfoInterface responseInfo;
        AdResponseParcel adResponseParcel = this.parentResponse;
        ResponseDetails responseDetails = null;
        if (adResponseParcel == null) {
            parentError = null;
        } else {
            parentError = new adcore.ErrorDetails(adResponseParcel.code, adResponseParcel.responseId, adResponseParcel.mediationName, null);
        }
        IBinder iBinder = this.binder;
        if (iBinder == null) {
            responseInfo = null;
        } else {
            // Within the same process, queryLocalInterface returns the local implementation, and
            // it is used directly. Otherwise the result is null or of another type, the instanceof
            // test fails, and the raw binder is wrapped in a ResponseInfoProxy.
            IInterface local = iBinder.queryLocalInterface("com.google.android.gms.ads.internal.client.IResponseInfo");
            responseInfo = local instanceof ResponseInfoInterface ? (ResponseInfoInterface) local : new ResponseInfoProxy(iBinder);
        }
        if (responseInfo != null) {
            responseDetails = new ResponseDetails(responseInfo);
        }
        return new LoadErrorDetails(this.code, this.responseId, this.mediationName, parentError, responseDetails);
    }

    /**
     * A lighter conversion that ignores the binder and yields only the ErrorDetails chain, this
     * result over its parent, two levels deep.
     */
    public final adcore.ErrorDetails toResponseInfo() {
        AdResponseParcel adResponseParcel = this.parentResponse;
        adcore.ErrorDetails parentError = adResponseParcel != null ? new adcore.ErrorDetails(adResponseParcel.code, adResponseParcel.responseId, adResponseParcel.mediationName, null) : null;
        return new adcore.ErrorDetails(this.code, this.responseId, this.mediationName, parentError);
    }

    @Override
    public final void writeToParcel(Parcel parcel, int flags) {
        int headerPosition = Helpers.beginObjectHeader(parcel, 20293);
        // The 4 given to the header of field 1 matches the four-byte int written right after it;
        // the other fields use helpers that write their own headers.
        Helpers.writeHeader(parcel, 1, 4);
        parcel.writeInt(this.code);
        Helpers.writeString(parcel, 2, this.responseId);
        Helpers.writeString(parcel, 3, this.mediationName);
        // The parent is written with the same flags, so a parent chain is serialized recursively
        // inside this object's block.
        Helpers.writeParcelable(parcel, 4, this.parentResponse, flags);
        Helpers.writeBinder(parcel, 5, this.binder);
        Helpers.finishObjectHeader(parcel, headerPosition);
    }
}
