/*
 * Callback for a Cache-Control parser, invoked with each directive.
 */
package cache;

/**
 * Receives one Cache-Control directive: its name and its value (null when it has none).
 */
public interface DirectiveHandler {
    void onCacheControl(String name, String value);
}
