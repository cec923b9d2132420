package app.ads.sdk.render;

import android.content.Context;
import android.view.View;
import android.widget.TextView;
import app.ads.nativeview.AdClickHandler;
import app.velmetro.AdCache;
import lib.ads.templates.TemplateManager;

/**
 * Stand-in for the GreedyGame SDK's shared render helpers: templates, cached assets, texts and
 * clicks.
 */
public class NativeAdRenderer {
    public TemplateManager templateManager = new TemplateManager(null, null);
    public AdCache assetManager;
    public Context context;

    public void setText(TextView view, String text) {
        if (view != null) {
            view.setText(text);
        }
    }

    public void attachClickListener(View view, AdClickHandler handler) {
    }

    public static final class Holder {
        public static final NativeAdRenderer instance = new NativeAdRenderer();
    }
}
