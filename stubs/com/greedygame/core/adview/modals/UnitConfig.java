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
    public final String e;
    public final String name;
    public int b;
    public Size c;
    public final Metrics metrics = new Metrics();
    public AdFormat f;

    public UnitConfig(String unitId, Object size, int flags, Object marker) {
        this.e = unitId == null ? "" : unitId;
        this.name = this.e;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(e);
    }

    /** Requested size in pixels. */
    public static class Size {
        public int width;
        public int height;
    }

    /** Timings measured while loading and showing the unit. */
    public static class Metrics {
        public long c;
        public long f;
        public Long d;
        public Boolean e;
    }
}
