/*
 * Renders the current ad's image creative into the ad view. It reads the image URL from the
 * controller's current ad, decodes it to a bitmap and wraps it in a new ImageView. That view is
 * stored in the shared holder. It then replaces the ad view's children, marks the ad shown, starts
 * refresh, notifies the impression tracker and makes the view visible, or posts the attachment
 * when invoked off the main thread.
 */
package app.ads.nativeview;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import app.ads.sdk.nativeview.report.ReportItem;
import com.greedygame.core.adview.GGAdview;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.TemplateMeta;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Ref;
import lib.ads.core.view.AdViewAttachTask;
import lib.ads.core.view.listener.AdViewContainer;
import lib.ads.core.view.listener.ImpressionTracker;
import app.logging.BitmapUtils;

public final class CreativeRenderTask extends Lambda<Unit> implements Function0<Unit> {
    public final AdUnitController controller;
    /**
     * Shared reference whose element is replaced with the new ImageView, so whoever holds the same
     * Ref can reach the rendered view after invoke.
     */
    public final Ref.ObjectRef viewHolder;
    public final Context context;
    public final AdViewContainer adView;

    @Override
    public Unit invoke() {
        final ReportItem container = controller.getAdContainer();
        Ad ad;
        TemplateMeta meta;
        // Stays empty when the container, its ad, the ad's i meta or the image URL is null, and
        // that empty string is what gets decoded.
        String url = "";
        if (container != null && (ad = container.ad) != null && (meta = ad.i) != null && meta.imageUrl != null) {
            url = meta.imageUrl;
        }

        Bitmap bitmap = BitmapUtils.decodeBitmap(url);
        viewHolder.element = new ImageView(context);
        ((ImageView) viewHolder.element).setImageBitmap(bitmap);

        View view = (View) viewHolder.element;
        // The container must be a GGAdview; any other implementation makes this cast throw
        // ClassCastException.
        GGAdview gadView = (GGAdview) adView;
        // Attach directly on the main thread, otherwise post the attachment to it
        if (Looper.myLooper() == Looper.getMainLooper()) {
            // Clearing first leaves the new image as the only child, so a refreshed creative
            // replaces the previous one rather than stacking on it.
            gadView.removeAllViews();
            gadView.addView(view);
            GGAdview.markAdShown(gadView);
            GGAdview.startRefresh(gadView);
            ImpressionTracker tracker = gadView.impressionTracker;
            if (tracker != null) {
                tracker.onViewShown();
            }
            gadView.setVisibility(View.VISIBLE);
        } else {
            // Android views may only be changed on the main looper's thread, so the attach work is
            // handed to a Handler on that looper.
            new Handler(Looper.getMainLooper()).post(new AdViewAttachTask(gadView, gadView, view));
        }
        return Unit.INSTANCE;
    }

    public CreativeRenderTask(AdUnitController controller, Ref.ObjectRef viewHolder, Context context, AdViewContainer adView) {
        super(0);
        this.controller = controller;
        this.viewHolder = viewHolder;
        this.context = context;
        this.adView = adView;
    }
}
