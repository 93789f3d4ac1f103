package com.callatro.data.util;

import java.text.DecimalFormat;

/**
 * Byte amounts as text. A value type is the divisor of a unit: 1 (B), 1024 (KB), 1024^2 (MB), 1024^3 (GB).
 */
public final class FormatUtil {

    private static final String[] UNITS = {"B", "KB", "MB", "GB"};

    private FormatUtil() {
    }

    /** The amount in the largest unit it reaches, e.g. "1.5 GB". */
    public static String getStringFromBytes(long bytes) {
        return bytesToStingWithValue(bytes, getValueTypeFromBytes(bytes));
    }

    /** HTML text in the given colour, for Html.fromHtml. */
    public static String getColoredString(String text, int color) {
        return String.format("<font color='#%06X'>%s</font>", 0xFFFFFF & color, text);
    }

    public static int getValueTypeFromBytes(long bytes) {
        int valueType = 1;
        for (int i = 1; i < UNITS.length && Math.abs(bytes) >= valueType * 1024L; i++) {
            valueType *= 1024;
        }
        return valueType;
    }

    public static String getValueTypeString(int valueType) {
        int unit = 0;
        for (long divisor = valueType; divisor > 1; divisor /= 1024) {
            unit++;
        }
        return UNITS[unit];
    }

    /** The amount in the given unit, without the unit. */
    public static String bytesToString(long bytes, int valueType) {
        return new DecimalFormat("#.##").format((double) bytes / valueType);
    }

    /** The amount in the given unit, with the unit. */
    public static String bytesToStingWithValue(long bytes, int valueType) {
        return bytesToString(bytes, valueType) + " " + getValueTypeString(valueType);
    }
}
