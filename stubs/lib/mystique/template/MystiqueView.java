package lib.mystique.template;

import android.content.Context;
import android.graphics.Typeface;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import app.ads.nativeview.AdClickHandler;
import app.ads.nativeview.MystiqueRenderListener;
import com.greedygame.mystique2.models.MediationType;
import com.greedygame.mystique2.models.Template;
import sdk.commons.AdBridge;

/**
 * Stand-in for the GreedyGame template engine's rendered template view; without a downloaded
 * template it stays empty.
 */
public class MystiqueView extends FrameLayout {
    public boolean isDefaultTemplate;
    public long startTime;
    public ViewGroup wrapperView;
    public ViewGroup.LayoutParams viewLayoutParams;
    private long timeTaken;

    public MystiqueView(int layout, Template template, AdBridge assets, Object adData,
                        MystiqueRenderListener listener, MediationType mediationType,
                        AdClickHandler clickHandler, Typeface typeface, Context context) {
        super(context);
    }

    public void inflateTemplate() {
    }

    public void finishRender() {
    }

    public void setDominantColor(int color) {
    }

    public void setTimeTaken(long timeTaken) {
        this.timeTaken = timeTaken;
    }

    public long getTimeTaken() {
        return timeTaken;
    }
}
