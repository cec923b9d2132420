package galrito.indianvideoplayer.imagegallery.duplicate;

import android.os.Bundle;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adapter.LayoutType;
import app.adapter.SectionAdapter;
import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * The scan's result (extras title_tool_bar and value, the number of duplicate files): one section
 * per group of equal files, each file with a check box that selects it.
 */
public class ResultActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_duplicate_result);
        Toolbar toolbar = findViewById(R.id.toolbar2);
        toolbar.setTitle(getIntent().getStringExtra("title_tool_bar"));
        // Without a "value" extra the subtitle shows a count of 0.
        toolbar.setSubtitle(getString(R.string.duplicate_count, getIntent().getIntExtra("value", 0)));
        RecyclerView recyclerView = findViewById(R.id.rv_duplicates);
        recyclerView.setLayoutManager(new LinearLayoutManager(this));
        // Reads the static groups left by the last scan, not an extra.
        recyclerView.setAdapter(new SectionAdapter(this, LayoutType.LINEAR_VERTICAL, DuplicateActivity.groups));
    }
}
