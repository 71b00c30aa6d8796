/*
 * Exposes the WebView support library factory's statics, supported feature names, per-WebView
 * providers and converter as typed boundary interfaces.
 */
package support;

import android.webkit.WebView;

import org.chromium.support_lib_boundary.StaticsBoundaryInterface;
import org.chromium.support_lib_boundary.WebViewProviderBoundaryInterface;
import org.chromium.support_lib_boundary.WebkitToCompatConverterBoundaryInterface;

public interface WebViewFactorySource {
    StaticsBoundaryInterface getStatics();

    String[] getSupportedFeatures();

    /**
     * Returns a provider boundary object for the given WebView.
     */
    WebViewProviderBoundaryInterface createWebView(WebView webView);

    WebkitToCompatConverterBoundaryInterface getWebkitToCompatConverter();
}
