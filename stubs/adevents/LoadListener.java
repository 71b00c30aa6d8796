// Stand-in for the Unity Ads SCAR adapters' optional ad-loaded listener.
package adevents;

public interface LoadListener {

    void onAdLoaded();
}
