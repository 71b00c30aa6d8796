// Stand-in for the Google Mobile Ads SDK's mediation interstitial listener interface.
package mediation;

public interface MediationListener {
}
