package app.games;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import galrito.indianvideoplayer.imagegallery.activity.AlbumActivity;

/**
 * An album tap in the gallery: opens the album's photos, keyed by the album's bucket id.
 */
public final class AlbumClickListener implements AdapterView.OnItemClickListener {
    public final GalleryFragment fragment;

    public AlbumClickListener(GalleryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(fragment.getActivity(), AlbumActivity.class);
        // position indexes the static albums list. The adapter reads the same list, so the tapped
        // cell and this entry agree while the list is unchanged.
        intent.putExtra("Key_FolderID", GalleryFragment.albums.get(position).bucketId);
        fragment.startActivity(intent);
    }
}
