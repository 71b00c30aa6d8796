/*
 * Contract for turning a JSON object, together with a Dispatcher, into an AdConfigData; a
 * JSONException is passed on to the caller.
 */
package app.ads.config;

import adload.Dispatcher;

import org.json.JSONException;
import org.json.JSONObject;

public interface AdConfigParser {
    AdConfigData parse(Dispatcher dispatcher, JSONObject jSONObject) throws JSONException;
}
