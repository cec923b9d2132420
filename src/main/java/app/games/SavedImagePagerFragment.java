package app.games;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.ViewDataBinding;

import app.databinding.VideoItemBinding;
import app.model.MediaItem;
import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.activity.Whatsapp_StatusSavedActivity;

import java.util.ArrayList;
import java.util.Objects;

public class SavedImagePagerFragment extends BaseFragment {

    /**
     * Shared by every instance and filled from outside. Entries are picked by the activity's
     * static position, not by this fragment's own page.
     */
    public static ArrayList<MediaItem> items = new ArrayList<>();

    public VideoItemBinding binding;

    @Override
    public View S(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Static reads kept from the inlined inflate call
        int staticValue = VideoItemBinding.o;
        c.l.b_2 component = c.l.d_2.a;
        // Inflated without attaching. The root returned below is what the container receives.
        binding = (VideoItemBinding) ViewDataBinding.e(inflater, R.layout.fragment_saved_viewpager, container, false, null);
        binding.bindItem(this);
        return binding.c_4;
    }

    public SavedImagePagerFragment() {

    }



    @Override
    public void V() {
        F = true;
    }

    @Override
    public void d0() {
        binding.videoView.stopPlayback();
        F = true;
    }

    @Override
    public void i0() {
        Log.e("playpositiononResume", "" + "" + Whatsapp_StatusSavedActivity.position);
        // Items must be filled and position must be a valid index, or get throws
        // IndexOutOfBoundsException. Any type other than "Image" (compared ignoring case) is
        // played as video.
        if (items.get(Whatsapp_StatusSavedActivity.position).type.equalsIgnoreCase("Image")) {
            // Only the unused view is hidden. The other keeps whatever visibility the layout gives
            // it.
            binding.videoView.setVisibility(View.GONE);
            c.p.c.e_2 activity = g();
            Objects.requireNonNull(activity,
                    "You cannot start a load on a not yet attached View or a Fragment where getActivity() returns null (which usually occurs when getActivity() is called before the Fragment is attached or after the Fragment is destroyed).");
            d.e.a.b_2.b(activity).g.d(activity).j(items.get(Whatsapp_StatusSavedActivity.position).path).b(((d.e.a.p.e_2) new d.e.a.p.e_2().d().n(android.R.color.black)).i()).B(binding.imageView);
        } else {
            binding.imageView.setVisibility(View.GONE);
            binding.videoView.setVideoPath(items.get(Whatsapp_StatusSavedActivity.position).path);
            binding.videoView.start();
        }
        F = true;

    }

    @Override
    public void L(Context context) {
        super.L(context);

    }

    @Override
    public void O(Bundle savedInstanceState) {
        super.O(savedInstanceState);
    }

    @Override
    public void T() {
        k.b.a.c_2.b().g(this);
        super.T();
    }

}
