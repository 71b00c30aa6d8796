/*
 * Pairs with AdResponseParcel, the type that AdResponseCreator rebuilds from a Parcel.
 */
package app.ads.response;

/**
 * Receives the outcome of an ad request: a response, or completion without one.
 */
public interface AdResponseCallback {

    void notifyCompletion();

    void onResponse(AdResponseParcel response);
}
