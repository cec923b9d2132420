package galrito.indianvideoplayer.imagegallery.activity;

import android.os.Bundle;

/**
 * One folder's videos (extras "id", the folder's bucket id, and "name"): the all-videos screen
 * with its list, sort, search and menu, over this folder only.
 */
public class VideoListActivity extends AllVideoListActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // videoRepository is the inherited loader; from here on, its loads read only this bucket.
        videoRepository.folderId = getIntent().getStringExtra("id");
        // The folder's name replaces the title set by the parent.
        setTitle(getIntent().getStringExtra("name"));
    }
}
