/*
 * Lists games in a RecyclerView where null entries become ad rows and other entries show a game
 * card. getItemViewType() marks nulls as type 1, and onCreateViewHolder() inflates the matching
 * holder. onBindViewHolder() either sets up the ad view or fills the card and sends its click
 * through the shared interstitial loader.
 */
package app.video.adapter;

import android.content.Context;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.util.ArrayList;

import app.model.GameItem;
import app.player.common.helpers.AppUtils;
import app.player.common.helpers.InterstitialAdLoader;

public class GameAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * May hold null entries; each null becomes a type 1 ad row rather than a game.
     */
    public ArrayList<GameItem> items;
    public Context context;

    public GameAdapter(Context context, ArrayList<GameItem> gameItems) {
        this.context = context;
        items = gameItems;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    // null entries are ad slots (view type 1)
    @Override
    public int getItemViewType(int position) {
        if (items.get(position) == null) {
            return 1;
        }
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        View view;
        // Type 1 gets the GGAdview grid holder; every other type gets NativeAdViewHolder, which
        // shows a game.
        if (i == 1) {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.frm_gamegrid, viewGroup, false);
            return new GameGridViewHolder(view);
        } else {
            view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.native_164, viewGroup, false);
            return new NativeAdViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int i) {
        if (holder.getItemViewType() == 1) {
            // The ad view is configured when "block_ads" is true or has never been set, since true
            // is the default; otherwise the row stays as inflated.
            boolean showAds = PreferenceManager.getDefaultSharedPreferences(context).getBoolean("block_ads", true);
            if (showAds) {
                GameGridViewHolder vh = (GameGridViewHolder) holder;
                AppUtils.configureAdView(vh.adView);
            }
            return;
        }
        // Only reached when holder.getItemViewType() is not 1, and model must be non-null from here on.
        final GameItem model = items.get(i);
        NativeAdViewHolder gameHolder = (NativeAdViewHolder) holder;
        gameHolder.title.setText(model.title);
        gameHolder.description.setText(model.description);
        gameHolder.icon.setImageResource(model.iconRes);
        // model is captured on each bind, so a recycled card's click opens the game the card
        // currently shows.
        gameHolder.cardLayout.setOnClickListener(new GameClickListener(this) {
            @Override
            public void onClick(View view) {
                // The click does not open the game directly; it passes an OpenUrlAction for that
                // game to the interstitial loader's showInterstitial().
                InterstitialAdLoader action = MyApplication.interstitialAdLoader;
                GameItem clickedGame = model;
                action.showInterstitial(new OpenUrlAction(this, clickedGame));
            }
        });
    }

    /**
     * Holder for type 1 rows; it is static because it needs nothing from the adapter.
     */
    public static class GameGridViewHolder extends RecyclerView.ViewHolder {
        public GGAdview adView;

        public GameGridViewHolder(View view) {
            super(view);
            adView = view.findViewById(R.id.admframe);
        }
    }

    /**
     * Holder for game rows, keeping the icon, title, description and the clickable card.
     */
    public class NativeAdViewHolder extends RecyclerView.ViewHolder {
        public ImageView icon;
        public TextView title;
        public TextView description;
        public CardView cardLayout;

        public NativeAdViewHolder(View view) {
            super(view);
            this.icon = view.findViewById(R.id.iv_ads_icon);
            this.title =  view.findViewById(R.id.iv_ads_title);
            this.description =  view.findViewById(R.id.iv_ads_description);
            this.cardLayout = view.findViewById(R.id.cardview);


        }
    }
}
