/*
 * Page fragment that shows one media item, either as a Glide-loaded image or as a playing video.
 * On each resume it copies the activity pager's current index into the activity's static position.
 * It then picks the entry at that index from the static items list. For a video, the fragment
 * hands its VideoView and a play state to the activity and attaches a play/pause click listener
 * built from that activity. Playback stops when the page pauses.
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

import app.databinding.MediaItemBinding;
import app.player.common.model.MediaItem;
import app.ui.listeners.PlayPauseClickListener;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_VideoViewActivity;

import java.util.ArrayList;
import java.util.Objects;

public class VideoPagerFragment extends BaseFragment {
    /**
     * Shared by every instance and filled from outside. Entries are picked by the activity's
     * static position, which each page sets to the pager's current item when it resumes.
     */
    public static ArrayList<MediaItem> items = new ArrayList<>();
    /**
     * Set in onCreateView, which the lifecycle runs before onResume and onPause, the two methods
     * that use it.
     */
    public MediaItemBinding binding;

    @Override

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_video_viewpager, container, false);
        binding.bindItem(this);
        // Logs only the activity's static position, which at this point still holds the value set
        // by an earlier resume.
        Log.e("playposition", Whatsapp_VideoViewActivity.position + "");
        return binding.getRoot();
    }


    @Override

    public void onPause() {
        // Stopping here means an off-screen or backgrounded page keeps no video running; onResume
        // restarts it from the beginning.
        binding.videoView.stopPlayback();
        super.onPause();
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override

    public void onResume() {
        // The shown page is the pager's current item; onPageSelected sets position only after this
        // page has resumed.
        Whatsapp_VideoViewActivity.position = ((Whatsapp_VideoViewActivity) getActivity()).binding.viewPager.getCurrentItem();
        Log.e("playpositiononResume", "" + "" + Whatsapp_VideoViewActivity.position);

        // The comparison ignores case, so any type other than some casing of "Image" is played as
        // video. items must hold an entry at the current index, or get throws
        // IndexOutOfBoundsException.
        if (items.get(Whatsapp_VideoViewActivity.position).type.equalsIgnoreCase("Image")) {
            binding.videoView.setVisibility(View.GONE);
            FragmentActivity activity = getActivity();
            // Fails at once with a message if the fragment has no activity, before Glide is asked
            // to load.
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            // The black placeholder shows until the file loads, and center crop covers the view
            // and cuts off the overflowing edges.
            Glide.with(activity).load(items.get(Whatsapp_VideoViewActivity.position).path).apply(new RequestOptions().centerCrop().placeholder(android.R.color.black).optionalCenterCrop()).into(binding.imageView);
        } else {
            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVideoPath(items.get(Whatsapp_VideoViewActivity.position).path);
            binding.videoView.start();
            // A tap on the video pauses and resumes it.
            Whatsapp_VideoViewActivity activity = (Whatsapp_VideoViewActivity) getActivity();
            // Right after start, the activity stores this page's VideoView and playState 1, so its
            // state points at the video now playing. The click listener below is built from the
            // activity, not from the view.
            activity.player = binding.videoView;
            activity.playState = 1;
            binding.videoView.setOnClickListener(new PlayPauseClickListener(activity));
        }
        super.onResume();
    }

    public VideoPagerFragment() {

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
