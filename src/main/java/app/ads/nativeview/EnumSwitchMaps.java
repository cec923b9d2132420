package app.ads.nativeview;

import app.ads.sdk.nativeview.format.AdFormat;
import com.greedygame.mystique2.models.MediationType;
import lib.ads.core.view.event.AdOrientation;

/**
 * Lookup tables from enum ordinal to switch case number. Ordinals not set stay 0, which matches no
 * case and falls through to the default branch.
 */
public final class EnumSwitchMaps {
    public static final int[] adFormatSwitchMap;
    public static final int[] mediationTypeSwitchMap;
    public static final int[] adOrientationSwitchMap;

    static {
        // values() makes sure the enum class is initialized before its ordinals are used as
        // indexes.
        AdFormat.values();
        // The array sizes must cover every ordinal of the enum, or indexing throws
        // ArrayIndexOutOfBoundsException.
        int[] iArr = new int[11];
        adFormatSwitchMap = iArr;
        iArr[4] = 1;
        adFormatSwitchMap[8] = 2;
        adFormatSwitchMap[2] = 3;
        adFormatSwitchMap[3] = 4;
        adFormatSwitchMap[7] = 5;
        adFormatSwitchMap[6] = 6;
        adFormatSwitchMap[1] = 7;
        adFormatSwitchMap[9] = 8;
        MediationType.values();
        int[] iArr2 = new int[6];
        mediationTypeSwitchMap = iArr2;
        MediationType mediationType = MediationType.S2S;
        iArr2[3] = 1;
        MediationType mediationType2 = MediationType.MOPUB;
        mediationTypeSwitchMap[1] = 2;
        MediationType mediationType3 = MediationType.FACEBOOK;
        mediationTypeSwitchMap[2] = 3;
        MediationType mediationType4 = MediationType.ADMOB;
        mediationTypeSwitchMap[0] = 4;
        AdOrientation.values();
        int[] iArr3 = new int[2];
        adOrientationSwitchMap = iArr3;
        iArr3[0] = 1;
        iArr3[1] = 2;
    }
}
