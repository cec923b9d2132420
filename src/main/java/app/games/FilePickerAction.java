/*
 * After an interstitial ad closes, opens the FilePicker activity for .mp4, .3gp and .mkv files
 * from the drawer listener's fragment, and then closes the start-side drawer.
 */
package app.games;

import android.content.Intent;
import android.view.Gravity;

import app.player.common.helpers.InterstitialAdLoader;

import galrito.indianvideoplayer.imagegallery.filemanager.FilePicker;

import java.util.ArrayList;

public final class FilePickerAction implements InterstitialAdLoader.OnAdClosedListener {
    public final VideoFragment.HomeDrawerListener listener;

    public FilePickerAction(VideoFragment.HomeDrawerListener listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdClosed() {
        ArrayList<String> arrayList = new ArrayList<>();
        arrayList.add(".mp4");
        arrayList.add(".3gp");
        arrayList.add(".mkv");
        Intent intent = new Intent(this.listener.fragment.context, FilePicker.class);
        // The extensions go in as one ArrayList extra under the key "accepted_file_extensions".
        intent.putExtra("accepted_file_extensions", arrayList);
        // The pick result comes back to this fragment with request code 21, which separates it
        // from results of other requests.
        this.listener.fragment.startActivityForResult(intent, 21);
        VideoFragment.drawerLayout.closeDrawer(Gravity.START);
    }
}
