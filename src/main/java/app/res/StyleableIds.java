/*
 * Holds three arrays of attribute ids, one each for a seek bar, an equalizer and a layout.
 */
package app.res;

public final class StyleableIds {
    /**
     * Twelve ids. The array reference is final, but any caller can still change its elements.
     */
    public static final int[] seekBarAttrIds = new int[]{
            2130968922,
            2130968923,
            2130968924,
            2130968925,
            2130968926,
            2130968927,
            2130968928,
            2130968930,
            2130968931,
            2130968932,
            2130968933,
            2130968934
    };
    /**
     * Thirteen ids, kept in this order.
     */
    public static final int[] equalizerAttrIds = new int[]{
            16843037,
            2130969375,
            2130969376,
            2130969377,
            2130969378,
            2130969379,
            2130969380,
            2130969381,
            2130969382,
            2130969383,
            2130969384,
            2130969385,
            2130969386
    };
    public static final int[] layoutAttrIds = new int[]{
            2130969405
    };
}
