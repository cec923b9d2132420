/*
 * Builds the games screen in a single onCreateView pass. The pass inflates the layout and installs
 * its toolbar as the host activity's action bar. It then fills the games list with hard-coded
 * entries, each followed by a promo helper call, reads a stored flag to decide whether the ad
 * banner is configured, and binds the list to a three-column grid. The games list is a field that
 * lives as long as the fragment instance rather than its view, so every view creation empties and
 * refills it. A view-more card passes its click to an application-wide interstitial loader, along
 * with an action built around this fragment.
 */
package app.games;

import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.greedygame.core.adview.GGAdview;

import common.promo.PromoHelper;
import app.player.common.helpers.AppUtils;
import app.model.GameItem;
import app.video.adapter.GameAdapter;

import galrito.indianvideoplayer.imagegallery.MyApplication;
import galrito.indianvideoplayer.imagegallery.R;

import java.util.ArrayList;
import java.util.Objects;

/**
 * All fields are public and are assigned inside onCreateView, so any code reading them before the
 * first view creation sees null. The exception is games, which is created with the instance.
 */
public class GamesFragment extends BaseFragment {

    public RecyclerView recyclerView;
    public CardView viewMoreCard;
    /**
     * Created once per fragment instance, so it survives view destruction and recreation, for
     * example when the fragment returns from the back stack. The clear call in onCreateView relies
     * on this.
     */
    public ArrayList<GameItem> games = new ArrayList<>();
    /**
     * Taken from getContext() during onCreateView, so it stays null until the first view is
     * created.
     */
    public Context context;
    public GameAdapter adapter;

    public ArrayList<GameItem> pendingItems;

    /**
     * Android recreates fragments through a public no-argument constructor, for example after a
     * configuration change. Removing this constructor or adding required parameters would break
     * that recreation.
     */
    public GamesFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Passing false for attachToRoot leaves the inflated view unattached. The fragment manager
        // adds the returned view to the container itself, and a view that already had a parent
        // would make that step throw IllegalStateException.
        View view = inflater.inflate(R.layout.fragment_games, container, false);
        pendingItems = new ArrayList<>();
        context = getContext();
        // The toolbar id differs from a plain name, so a layout edit must keep this id or
        // findViewById returns null and the next line fails.
        Toolbar toolbar = view.findViewById(R.id.toolbar2);
        ((AppCompatActivity) getActivity()).setSupportActionBar(toolbar);
        toolbar.setTitle("Games");

        // getOverflowIcon can return null. In that case requireNonNull throws NullPointerException
        // here, so the crash points at the missing icon instead of at setTint.
        Drawable drawable = toolbar.getOverflowIcon();
        Objects.requireNonNull(drawable).setTint(getResources().getColor(R.color.white));
        recyclerView = view.findViewById(R.id.rv_moredata);


        viewMoreCard = view.findViewById(R.id.view_more);

        // Without this clear, a second onCreateView on the same fragment instance would append a
        // second full set of entries to the existing ones. For example, the 40 direct game
        // additions below would grow to 80.
        games.clear();
        // Arguments as passed are the title from a string resource, an image drawable, a link, and
        // a play-count label. The label is plain display text, not a number the code computes
        // with.
        games.add(new GameItem(getResources().getString(R.string.txt_game1), R.drawable.catch_pult, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.27M plays"));
        // The helper receives the games list itself, so any entries it adds land directly after
        // the game just added. Games and promos therefore stay interleaved pair by pair, in the
        // order written here.
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka1, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 6.7 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game2), R.drawable.salazer, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "3.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka2, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 10 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game3), R.drawable.jellyslice, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "3.9K Plays"));
        // The promo icons cycle through seven drawables in order. At the eighth pair, the sequence
        // wraps back to the first icon and continues around again.
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka3, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 10k plays", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game4), R.drawable.shititup, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "14k Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka4, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 6.2 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game5), R.drawable.pandalove, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "696K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka5, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 3.2k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game6), R.drawable.colorchase, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.2M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka6, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 50k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game7), R.drawable.dodgy, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "898K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka7, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 1.2 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game8), R.drawable.escape_run, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "589 K Plays"));
        // This is the first icon wrap, since the eighth game's promo reuses the first promo icon.
        // Any new pairs would need to follow the same rotation to keep the visual pattern.
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka1, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 1 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game9), R.drawable.jomjomjump, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka2, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 90k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game10), R.drawable.ic_towerloot, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.17M plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka3, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 30k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game11), R.drawable.ic_groovyski, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka4, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 75k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game12), R.drawable.ic_flexisnake, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "3.1K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka5, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 90k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game13), R.drawable.ic_greedygnomes, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "19k Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka6, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 5.6 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game14), R.drawable.ic_evilwyrm, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "623K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka7, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 30k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game15), R.drawable.ic_basketballmaster, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.6M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka1, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 10 lakhs", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game16), R.drawable.ic_ropeninja, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "398K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka2, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 45 lakhs", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game17), R.drawable.ic_sirbottomtight, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "589 K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka3, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 5 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game18), R.drawable.ic_exoplanetexpress, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka4, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 2 lakhs", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game19), R.drawable.ic_alienkindergarten, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.37M plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka5, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 1 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game20), R.drawable.ic_towertwist, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka6, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 8 lakh", games);

        // From here on, the same twenty game-and-promo pairs are repeated with identical
        // arguments, so each game appears twice in the list. Changing one entry above without
        // changing its twin here makes the two passes differ.
        games.add(new GameItem(getResources().getString(R.string.txt_game1), R.drawable.catch_pult, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.27M plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka1, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 6.7 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game2), R.drawable.salazer, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "3.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka2, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 10 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game3), R.drawable.jellyslice, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "3.9K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka3, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 10k plays", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game4), R.drawable.shititup, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "14k Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka4, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 6.2 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game5), R.drawable.pandalove, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "696K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka5, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 3.2k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game6), R.drawable.colorchase, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.2M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka6, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 50k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game7), R.drawable.dodgy, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "898K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka7, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 1.2 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game8), R.drawable.escape_run, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "589 K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka1, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 1 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game9), R.drawable.jomjomjump, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka2, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 90k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game10), R.drawable.ic_towerloot, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.17M plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka3, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 30k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game11), R.drawable.ic_groovyski, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka4, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 75k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game12), R.drawable.ic_flexisnake, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "3.1K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka5, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 90k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game13), R.drawable.ic_greedygnomes, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "19k Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka6, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 5.6 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game14), R.drawable.ic_evilwyrm, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "623K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka7, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 30k", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game15), R.drawable.ic_basketballmaster, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.6M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka1, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 10 lakhs", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game16), R.drawable.ic_ropeninja, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "398K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka2, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 45 lakhs", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game17), R.drawable.ic_sirbottomtight, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "589 K Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka3, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 5 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game18), R.drawable.ic_exoplanetexpress, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka4, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 2 lakhs", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game19), R.drawable.ic_alienkindergarten, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "1.37M plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka5, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 1 lakh", games);

        games.add(new GameItem(getResources().getString(R.string.txt_game20), R.drawable.ic_towertwist, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "2.8M Plays"));
        PromoHelper.addPromo("Win Coins", R.drawable.ic_qureka6, "https://YOUR_PUBLISHER_ID.win.qureka.com/", "Win 8 lakh", games);


        // Looked up in the inflated view before ad configuration, so the banner exists in the
        // layout whether or not it is configured.
        GGAdview nativeAdLayout = view.findViewById(R.id.framefbnativeBanner);
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(getActivity());
        // The key is read with a default of true, so a device that has never stored this key takes
        // the branch below and configures the ad view. Only a stored false skips the
        // configuration.
        boolean showAds = prefs.getBoolean("block_ads", true);
        if (showAds) {
            // Reached only when the flag read above is true. When it is false, the banner view is
            // left as inflated.
            AppUtils.configureAdView(nativeAdLayout);
        }

        pendingItems.clear();

        // The adapter is created only after the list is fully built. The first layout pass
        // therefore sees every game and promo call made above, in order.
        adapter = new GameAdapter(getActivity(), games);


        // With three spans, rows fill left to right. If the promo calls added nothing, the 40 game
        // entries would give 13 full rows plus a last row holding a single item, since 40 is 13
        // times 3 plus 1.
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 3);
        recyclerView.setLayoutManager(layoutManager);
        // The layout manager is set before the adapter, so the RecyclerView has its grid
        // arrangement ready when the adapter's items are first laid out.
        recyclerView.setAdapter(adapter);

        // The click does not open anything directly. It hands the shared interstitial loader, a
        // static field on the application class, a new action wrapping this fragment, and what
        // happens next is decided by those two classes.
        viewMoreCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Inside this anonymous listener, "this" refers to the OnClickListener, not the
                // fragment, so GamesFragment.this hands GameOpenAction the fragment.
                MyApplication.interstitialAdLoader.showInterstitial(new GameOpenAction(GamesFragment.this));
            }
        });


        // The returned view is the one the fragment manager attaches. Every lookup above was made
        // on it rather than on the activity, so the ids must exist in this fragment's own layout.
        return view;
    }

    /**
     * Only calls through to the superclass, so it behaves exactly as if it were not overridden.
     * Removing it changes nothing.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    /**
     * Also only delegates to the superclass. None of this screen's setup depends on it, because
     * everything happens in onCreateView.
     */
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

}
