/*
 * Base for ad views that are configured through a mutable Builder. Callers fill the Builder's
 * public fields, pass it to a subclass constructor, and then call createView to get the Android
 * view. The constructor copies the required settings out of the Builder and derives the media size
 * and background from the optional style config. The Builder itself is kept, so click listeners
 * can read its callback when a click happens.
 */
package app.ads.views;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;

import app.ads.core.AdConfig;
import app.ads.core.models.StyleConfig;
import app.ads.core.models.ViewConfig;
import com.greedygame.mystique2.models.MediationType;
import com.greedygame.mystique2.models.ViewLayer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public abstract class BaseAdView {
    /**
     * Kept rather than unpacked, so listeners see the click callback as it stands at click time.
     */
    public final Builder builder;
    public Context context;
    /**
     * -1 for both dimensions means no style config supplied a media size.
     */
    public int mediaWidth;
    public int mediaHeight;
    public ViewConfig viewConfig;
    public ViewLayer layer;
    public AdConfig adConfig;
    public StyleConfig styleConfig;
    public int backgroundColor;

    public abstract View createView();

    /**
     * Layer, view config, ad config and mediation type must be non-null, checked in that order, or
     * a KotlinNullPointerException is thrown; the mediation type is checked but not stored.
     */
    public BaseAdView(Builder builder) {
        this.builder = builder;
        mediaHeight = mediaWidth = -1;
        backgroundColor = Color.BLACK;
        this.context = builder.context;
        if (builder.layer != null) {
            layer = builder.layer;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (builder.viewConfig != null) {
            viewConfig = builder.viewConfig;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (builder.adConfig != null) {
            adConfig = builder.adConfig;
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
        if (builder.mediationType != null) {
            styleConfig = builder.styleConfig;
            // Without a style config the background stays black and the media size stays -1 by -1.
            if (styleConfig == null) {
                mediaHeight = mediaWidth = -1;
            } else {
                backgroundColor = styleConfig.backgroundColor;
                mediaWidth = styleConfig.mediaSize.width;
                mediaHeight = styleConfig.mediaSize.height;
            }
        } else {
            Intrinsics.throwNpe();
            throw null;
        }
    }

    public static final class Builder {
        public MediationType mediationType;
        public ViewLayer layer;
        public Function0<Unit> onClickCallback;
        public Typeface typeface;
        public AdConfig adConfig;
        public ViewConfig viewConfig;
        public StyleConfig styleConfig;
        public final Context context;

        public Builder(Context context) {
            this.context = context;
        }
    }
}
