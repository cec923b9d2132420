/*
 * Holds lookup tables that turn enum constants of three types into small case numbers for switch
 * statements.
 */
package app.ads.nativeview;

import app.ads.sdk.nativeview.format.AdFormat;
import com.greedygame.mystique2.models.MediationType;
import lib.ads.core.view.event.AdOrientation;

public final class EnumSwitchMaps {
    public static final int[] adFormatSwitchMap;
    public static final int[] mediationTypeSwitchMap;
    public static final int[] adOrientationSwitchMap;

    static {
        AdFormat.values();
        adFormatSwitchMap = new int[11];
        adFormatSwitchMap[4] = 1;
        adFormatSwitchMap[8] = 2;
        adFormatSwitchMap[2] = 3;
        adFormatSwitchMap[3] = 4;
        adFormatSwitchMap[7] = 5;
        adFormatSwitchMap[6] = 6;
        adFormatSwitchMap[1] = 7;
        adFormatSwitchMap[9] = 8;
        MediationType.values();
        mediationTypeSwitchMap = new int[6];
        mediationTypeSwitchMap[3] = 1;
        mediationTypeSwitchMap[1] = 2;
        mediationTypeSwitchMap[2] = 3;
        mediationTypeSwitchMap[0] = 4;
        AdOrientation.values();
        adOrientationSwitchMap = new int[2];
        adOrientationSwitchMap[0] = 1;
        adOrientationSwitchMap[1] = 2;
    }
}
