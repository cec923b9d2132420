package app.ui.listeners;

import android.app.Activity;
import android.content.res.TypedArray;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * Base of the app's screens: each one opens with the gradient theme stored under "pos" in the
 * "theme" preferences.
 */
public class BaseActivity extends AppCompatActivity {

    /** Applies gradient theme {@code pos} (0 to 26) as the window background of the activity. */
    public static void applyTheme(Activity activity, int pos) {
        TypedArray themes = activity.getResources().obtainTypedArray(R.array.gradient_themes);
        activity.getWindow().setBackgroundDrawable(themes.getDrawable(pos));
        // The drawable is taken before the array is recycled, because reading a TypedArray after
        // recycle is not allowed.
        themes.recycle();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // This runs after super.onCreate, so the window exists when its background is set.
        applyTheme(this, getSharedPreferences("theme", MODE_PRIVATE).getInt("pos", 0));
    }
}
