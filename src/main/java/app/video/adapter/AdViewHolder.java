/*
 * Holds the GGAdview from a RecyclerView row, looking it up once when the holder is built, and on
 * each bind sets the ad unit id if one is given, then passes the view to AppUtils.configureAdView.
 */
package app.video.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;

import app.player.common.helpers.AppUtils;
import galrito.indianvideoplayer.imagegallery.R;

public class AdViewHolder extends RecyclerView.ViewHolder {
    public GGAdview adView;

    public AdViewHolder(View itemView) {
        super(itemView);
        adView = itemView.findViewById(R.id.ad_view);
    }

    public void bind(String adUnitId) {
        // A null or empty id leaves the unit id that the view already has.
        if (!TextUtils.isEmpty(adUnitId)) {
            adView.setUnitId(adUnitId);
        }
        // Result is not used.
        itemView.getContext();
        AppUtils.configureAdView(adView);
    }

}
