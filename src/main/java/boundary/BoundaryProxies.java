/*
 * Builds dynamic proxies for interfaces with java.lang.reflect.Proxy.
 */
package boundary;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Proxy;

public final class BoundaryProxies {
    private BoundaryProxies() {
    }

    /**
     * Wraps the handler as the given boundary interface: every call on the proxy goes to handler.
     */
    public static <T> T createProxy(Class<T> boundaryInterface, InvocationHandler handler) {
        // The proxy is defined in the interface's own class loader and implements only that
        // interface. The cast therefore always succeeds and only gives the result its static type.
        return boundaryInterface.cast(Proxy.newProxyInstance(
                boundaryInterface.getClassLoader(), new Class<?>[]{boundaryInterface}, handler));
    }
}
