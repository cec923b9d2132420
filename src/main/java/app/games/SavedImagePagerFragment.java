/*
 * Page fragment that shows one saved item, either as an image loaded with Glide or as a playing
 * video. onCreateView inflates the data-binding layout and binds this fragment into it. On each
 * resume the fragment copies the activity pager's current index into the activity's static
 * position. It then uses that index to pick the entry from the static items list. Video playback
 * runs only from resume to pause.
 */
package app.games;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

import org.greenrobot.eventbus.EventBus;

import app.databinding.SavedMediaItemBinding;
import app.player.common.model.MediaItem;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;

import java.util.ArrayList;
import java.util.Objects;

public class SavedImagePagerFragment extends BaseFragment {

    /**
     * Shared by every instance and filled from outside. Entries are picked by the activity's
     * static position, which each page sets to the pager's current item when it resumes.
     */
    public static ArrayList<MediaItem> items = new ArrayList<>();

    /**
     * Set in onCreateView, which the lifecycle runs before onResume and onPause, the two methods
     * that use it.
     */
    public SavedMediaItemBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_saved_viewpager, container, false);
        binding.bindItem(this);
        return binding.getRoot();
    }

    public SavedImagePagerFragment() {

    }



    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onPause() {
        // Stopping here means a page that leaves the screen keeps no video running; onResume sets
        // the path again and starts over.
        binding.videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onResume() {
        // The shown page is the pager's current item; onPageSelected sets position only after this
        // page has resumed.
        Whatsapp_StatusSavedActivity.position = ((Whatsapp_StatusSavedActivity) getActivity()).binding.viewPager.getCurrentItem();
        Log.e("playpositiononResume", "" + "" + Whatsapp_StatusSavedActivity.position);
        // The comparison ignores case, so "image" or "IMAGE" take the image branch and every other
        // type is played as video. items must hold an entry at the current index, or get throws
        // IndexOutOfBoundsException.
        if (items.get(Whatsapp_StatusSavedActivity.position).type.equalsIgnoreCase("Image")) {
            // The unused view is hidden and the other shown, as this page may have shown the
            // other type before.
            binding.videoView.setVisibility(View.GONE);
            binding.imageView.setVisibility(View.VISIBLE);
            FragmentActivity activity = getActivity();
            // Fails at once with a message if the fragment has no activity, before Glide is asked
            // to load anything.
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // The black placeholder fills the view until the file loads. Center crop then scales
            // the image to cover the view and cuts off the edges that overflow.
            Glide.with(activity).load(items.get(Whatsapp_StatusSavedActivity.position).path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).optionalCenterCrop()).into(binding.imageView);
        } else {
            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVisibility(View.VISIBLE);
            binding.videoView.setVideoPath(items.get(Whatsapp_StatusSavedActivity.position).path);
            binding.videoView.start();
        }
        super.onResume();

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

}
