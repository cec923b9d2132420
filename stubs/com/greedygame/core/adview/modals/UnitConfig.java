package com.greedygame.core.adview.modals;

import android.os.Parcel;
import android.os.Parcelable;
import app.ads.nativeview.models.AdFormat;

/**
 * Stand-in for the GreedyGame SDK's ad unit settings: the unit id, its size and its load
 * measurements.
 */
public class UnitConfig implements Parcelable {
    /** Unit id. */
    public final String unitId;
    public final String name;
    public int b;
    public Size size;
    public final Metrics metrics = new Metrics();
    public AdFormat adFormat;

    public UnitConfig(String unitId, Object size, int flags, Object marker) {
        this.unitId = unitId == null ? "" : unitId;
        this.name = this.unitId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(unitId);
    }

    /** Requested size in pixels. */
    public static class Size {
        public int width;
        public int height;
    }

    /** Timings measured while loading and showing the unit. */
    public static class Metrics {
        public long loadTime;
        public long impressionTime;
        public Long renderTime;
        public Boolean defaultTemplateUsed;
    }
}
