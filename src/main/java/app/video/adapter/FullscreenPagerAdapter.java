package app.video.adapter;

import android.app.Activity;
import android.content.Context;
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

    public FullscreenPagerAdapter(Activity hostActivity, ArrayList<MediaItem> items) {
        activity = hostActivity;
        this.items = items;
    }

    @Override
    public Object instantiateItem(ViewGroup viewGroup, int i) {
        // The inflater is looked up again each time a page is created.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View page = inflater.inflate(R.layout.formatfullscreen, viewGroup, false);
        ImageView img = page.findViewById(R.id.imgdesign);
        // Positions run from 0 to items.size()-1, matching getCount().
        MediaItem model = items.get(i);
        Glide.with(activity).load(model.path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).optionalCenterCrop()).into(img);
        // This cast holds only while the adapter is attached to a ViewPager.
        ViewPager viewPager = (ViewPager) viewGroup;
        // The inflated view is added to the pager and also returned as the page key, which isViewFromObject()
        // matches by identity.
        viewPager.addView(page);
        return page;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    // POSITION_NONE: the page is treated as gone and rebuilt on every data change
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public void destroyItem(ViewGroup viewGroup, int i, Object object) {
        ((ViewPager) viewGroup).removeView((View) object);
    }
}
