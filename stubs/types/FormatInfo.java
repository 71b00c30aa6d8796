// Stand-in for the ad SDK's ad format description that AdUnitInfo carries.
package types;

public final class FormatInfo {
}
