// Stand-in for the ad SDK's response flag data that AdConfigData carries.
package model;

public final class FlagData {
}
