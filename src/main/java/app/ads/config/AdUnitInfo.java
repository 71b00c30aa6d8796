/*
 * Immutable description of one ad unit: an id, name, type, URL, format, title, subtitle,
 * description and an integer priority.
 */
package app.ads.config;

import types.FormatInfo;

public final class AdUnitInfo {
    public final FormatInfo unitFormat;
    public final int unitPriority;
    public final String unitId;
    public final String unitName;
    public final String unitType;
    public final String unitUrl;
    public final String unitTitle;
    public final String unitSubtitle;
    public final String unitDescription;

    /**
     * The parameter order differs from the field order: the format comes fifth, after the URL, and
     * the priority comes last, so callers must pass positional arguments in this order.
     */
    public AdUnitInfo(String unitId, String unitName, String unitType, String unitUrl, FormatInfo unitFormat, String unitTitle, String unitSubtitle, String unitDescription, int unitPriority) {
        this.unitId = unitId;
        this.unitName = unitName;
        this.unitType = unitType;
        this.unitUrl = unitUrl;
        this.unitFormat = unitFormat;
        this.unitTitle = unitTitle;
        this.unitSubtitle = unitSubtitle;
        this.unitDescription = unitDescription;
        this.unitPriority = unitPriority;
    }
}
