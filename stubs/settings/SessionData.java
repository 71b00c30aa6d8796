// Stand-in for the ad SDK's request session data that AdConfigData carries.
package settings;

public final class SessionData {
}
