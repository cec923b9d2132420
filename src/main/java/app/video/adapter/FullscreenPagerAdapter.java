package app.video.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import galrito.indianvideoplayer.imagegallery.R;

import java.util.ArrayList;

import app.player.common.model.MediaItem;

public class FullscreenPagerAdapter extends PagerAdapter {
    public Activity activity;
    public ArrayList<MediaItem> items;
    public LayoutInflater inflater;

    public FullscreenPagerAdapter(Activity activity2, ArrayList<MediaItem> items) {
        activity = activity2;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The inflater is looked up again each time a page is created.
        inflater = (LayoutInflater) activity.getSystemService("layout_inflater");
        View inflate = inflater.inflate(R.layout.formatfullscreen, viewGroup, false);
        ImageView img = inflate.findViewById(R.id.imgdesign);
        // Positions run from 0 to items.size()-1, matching c().
        MediaItem model = items.get(i);
        Glide.with(activity).load(model.path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).optionalCenterCrop()).into(img);
        // This cast holds only while the adapter is attached to a ViewPager.
        ViewPager viewPager = (ViewPager) viewGroup;
        // The inflated view is added to the pager and also returned as the page key, which g()
        // matches by identity.
        viewPager.addView(inflate);
        return inflate;
    }

    @Override
    public boolean isViewFromObject(View view, Object obj) {
        return view == obj;
    }

    // -2: the page is treated as gone and rebuilt on every data change
    @Override
    public int getItemPosition(Object object) {
        return -2;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object obj) {
        ((ViewPager) viewGroup).removeView((View) obj);
    }
}
