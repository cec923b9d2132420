/*
 * Supplies three tabs, for images, videos and saved items, as fragments in a ViewPager, and
 * records which fragment is live at each position. instantiateItem() registers each fragment the
 * superclass returns, whether newly made by getItem() or restored. destroyItem() drops that
 * fragment again.
 */
package app.video.adapter;

import android.content.Context;
import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import app.games.RecentImagesFragment;
import app.games.RecentVideosFragment;
import app.games.SavedStatusFragment;

public class MediaPagerAdapter extends FragmentStatePagerAdapter {
    /**
     * Live fragments by position; it holds only pages that are between instantiateItem() and
     * destroyItem().
     */
    public SparseArray<Fragment> registeredFragments = new SparseArray<>();

    public MediaPagerAdapter(Context context, FragmentManager fm, boolean useActionBar) {
        // Flag 1 means only the current page's fragment is resumed; the context and useActionBar
        // arguments are not kept.
        super(fm, 1);
    }

    @Override
    public int getCount() {
        // This count must match the three titles in getPageTitle() and the three cases in getItem().
        return 3;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        switch (position) {
            case 0:
                return "Image";
            case 1:
                return "Video";
            case 2:
                return "Saved";
            default:
                // Any position outside 0 to 2 throws.
                throw new IllegalStateException("Not implemented");
        }
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        super.destroyItem(container, position, object);
        // Removed after the superclass has torn the page down, so lookups skip destroyed pages.
        registeredFragments.remove(position);
    }

    @Override
    public Fragment getItem(int position) {
        Fragment fragment = null;
        // Only positions 0 to 2 create a fragment, and getCount() never reports more.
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
        return fragment;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Fragment fragment = (Fragment) super.instantiateItem(container, position);
        registeredFragments.put(position, fragment);
        return fragment;
    }
}
