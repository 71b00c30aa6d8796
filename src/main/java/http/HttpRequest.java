/*
 * Immutable value holding the parts of a request line. All fields are final and are stored without
 * validation, so a null method or URI is kept as given.
 */
package http;

import android.net.Uri;

import java.net.Proxy;

/**
 * A request line: method, URI and protocol, and the proxy it goes through (null for none).
 */
public final class HttpRequest {
    public final String method;
    public final Uri uri;
    public final String protocol;
    public final Proxy proxy;

    public HttpRequest(String method, Uri uri, String protocol, Proxy proxy) {
        this.method = method;
        this.uri = uri;
        this.protocol = protocol;
        this.proxy = proxy;
    }
}
