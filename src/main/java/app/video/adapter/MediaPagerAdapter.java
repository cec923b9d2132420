package app.video.adapter;

import android.content.Context;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import app.games.RecentImagesFragment;
import app.games.RecentVideosFragment;
import app.games.SavedStatusFragment;

/**
 * Pager with three fixed tabs that keeps the live fragment for each position in
 * registeredFragments.
 */
public class MediaPagerAdapter extends c.p.c.z {
    public SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public MediaPagerAdapter(Context context, c.p.c.r fm, boolean useActionBar) {
        super(fm, 1);
    }

    @Override
    public int c() {
        // This count must match the three titles in e() and the three cases in f().
        return 3;
    }

    @Override
    public CharSequence e(int position) {
        switch (position) {
            case 0:
                return "Image";
            case 1:
                return "Video";
            case 2:
                return "Saved";
            default:
                // Any position outside 0–2 is rejected here.
                throw new IllegalStateException("Not implemented");
        }
    }

    @Override
    public void a(ViewGroup container, int position, Object object) {
        Fragment fragment = (Fragment) object;

        if (d_5 == null) d_5 = new c.p.c.a_2(b);
        while (e.size() <= position) e.add(null);
        Fragment.d_2 savedState = null;
        if (fragment.E()) {
            // save the fragment's state so it can be restored when the page comes back
            c.p.c.y stateManager = b.c_4.b.get(fragment.f_4);
            if (stateManager == null || !stateManager.b.equals(fragment)) {
                b.m0(new IllegalStateException("Fragment " + fragment
                        + " is not currently in the FragmentManager"));
                // throw null raises a NullPointerException if the call above returns.
                throw null;
            }
            if (stateManager.b.b > -1) {
                Bundle bundle = stateManager.b();
                if (bundle != null) {
                    savedState = new Fragment.d_2(bundle);
                }
            }
        }
        // A null is stored when there was no state, which overwrites any older entry.
        e.set(position, savedState);

        f.set(position, null);

        d_5.e(fragment);

        if (fragment.equals(g)) g = null;

        // Only pages that are currently instantiated stay registered.
        registeredFragments.remove(position);
    }

    @Override
    public Object f(ViewGroup container, int position) {
        Fragment fragment = null;
        if (f.size() > position) fragment = f.get(position);
        if (fragment == null) {
            if (d_5 == null) d_5 = new c.p.c.a_2(b);
            // Only positions 0 to 2 create a fragment, and c() never reports more.
            switch (position) {
                case 0:
                    fragment = new RecentImagesFragment();
                    break;
                case 1:
                    fragment = new RecentVideosFragment();
                    break;
                case 2:
                    fragment = new SavedStatusFragment();
                    break;
            }
            if (e.size() > position) {
                Fragment.d_2 setSavedState = e.get(position);
                if (setSavedState != null) {
                    // Applying saved state throws when fragment.s_2 is already set.
                    if (fragment.s_2 != null) {
                        throw new IllegalStateException("Fragment already added");
                    }
                    fragment.c_4 = setSavedState.b;
                }
            }
            while (f.size() <= position) f.add(null);
            fragment.x0(false);
            if (c_4 == 0)
                fragment.C0(false);
            f.set(position, fragment);
            d_5.d(container.getId(), fragment, null, 1);
            if (c_4 == 1)
                d_5.g(fragment, c.s.d_2.b_2.STARTED);
        }
        // Reused fragments are registered too, so the map follows the pages currently shown.
        registeredFragments.put(position, fragment);
        return fragment;
    }
}
