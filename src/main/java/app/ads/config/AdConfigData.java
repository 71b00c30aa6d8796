/*
 * Immutable record of one parsed ad configuration: a timestamp in milliseconds, a SessionData
 * request, a FlagData response, horizontal and vertical scale factors and a duration in
 * milliseconds. The constructor sets every field once, and it takes the timestamp first.
 */
package app.ads.config;

import model.FlagData;

import settings.SessionData;

public final class AdConfigData {
    public final SessionData adRequest;
    public final long timeMillis;
    public final FlagData adResponse;
    public final double scaleX;
    public final double scaleY;
    public final int durationMs;

    public AdConfigData(long timeMillis, SessionData adRequest, FlagData adResponse, double scaleX, double scaleY, int durationMs) {
        this.timeMillis = timeMillis;
        this.adRequest = adRequest;
        this.adResponse = adResponse;
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        this.durationMs = durationMs;
    }
}
