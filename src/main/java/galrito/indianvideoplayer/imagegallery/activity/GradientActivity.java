/*
 * Lets the user pick one of 27 gradient themes, numbered 0 to 26, and applies the choice at once.
 * onCreate binds each theme frame to a click listener. That listener writes the frame's number
 * under the key "pos" in the private "theme" preferences and commits it. It then calls
 * applySavedTheme, which reads the same key back, stores it in themePosition and passes it to
 * BaseActivity.applyTheme. The write and the read use the same preferences file, so the commit has
 * to finish before the read, and every listener keeps that order. A back image leaves the screen
 * through onBackPressed.
 */
package galrito.indianvideoplayer.imagegallery.activity;

import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import app.ui.listeners.BaseActivity;

import galrito.indianvideoplayer.imagegallery.R;

public class GradientActivity extends BaseActivity {

    /**
     * Last theme position read by applySavedTheme. It is in the range 0 to 26 when written by this
     * screen, or 0 when no position was ever stored.
     */
    public int themePosition;

    /**
     * Frames 6 to 26 follow frames 0 to 5 declared below. Each frame's number is the exact
     * position its listener stores; for example, themeFrame17 stores 17.
     */
    public FrameLayout themeFrame6;

    public FrameLayout themeFrame7;

    public FrameLayout themeFrame8;

    public FrameLayout themeFrame9;

    public FrameLayout themeFrame10;

    public FrameLayout themeFrame11;

    public FrameLayout themeFrame12;

    public FrameLayout themeFrame13;

    public FrameLayout themeFrame14;

    public FrameLayout themeFrame15;

    public FrameLayout themeFrame16;

    public FrameLayout themeFrame17;

    public FrameLayout themeFrame18;

    public FrameLayout themeFrame19;

    public FrameLayout themeFrame20;

    public FrameLayout themeFrame21;

    public FrameLayout themeFrame22;

    public FrameLayout themeFrame23;

    public FrameLayout themeFrame24;

    public FrameLayout themeFrame25;

    public FrameLayout themeFrame26;

    /**
     * Back arrow read from img_back; its click calls onBackPressed.
     */
    public ImageView backButton;

    /**
     * Frame frm_theme has no number suffix and stands for position 0, the same value the read in
     * applySavedTheme falls back to.
     */
    public FrameLayout themeFrame;

    public FrameLayout themeFrame1;

    public FrameLayout themeFrame2;

    public FrameLayout themeFrame3;

    public FrameLayout themeFrame4;

    public FrameLayout themeFrame5;

    // Reads the stored theme position and applies it to the activity.
    public static void applySavedTheme(GradientActivity gradientActivity) {
        // Opens the same private "theme" file the click listeners write to. The lookup goes
        // through the given activity because the method is static and has no instance of its own.
        SharedPreferences themePreferences = gradientActivity.getSharedPreferences("theme",
                MODE_PRIVATE);

        // Falls back to 0 when "pos" is missing, so a first run applies the theme of frm_theme.
        // The value is stored on the activity before use, so it stays readable afterwards.
        gradientActivity.themePosition = themePreferences.getInt("pos", 0);
        // When called from a click listener, the position passed here is the one just tapped. For
        // example, tapping frm_theme_12 commits 12, this read returns 12, and applyTheme receives
        // 12.
        BaseActivity.applyTheme(gradientActivity, gradientActivity.themePosition);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout must be set before the findViewById calls below; otherwise each lookup
        // returns null and the setOnClickListener calls throw.
        setContentView(R.layout.activity_gradient);
        // Each view ID is read into the field of the same number, so frm_theme_N ends up in
        // themeFrameN.
        themeFrame = findViewById(R.id.frm_theme);
        themeFrame1 = findViewById(R.id.frm_theme_1);
        themeFrame2 = findViewById(R.id.frm_theme_2);
        themeFrame3 = findViewById(R.id.frm_theme_3);
        themeFrame4 = findViewById(R.id.frm_theme_4);
        themeFrame5 = findViewById(R.id.frm_theme_5);
        themeFrame6 = findViewById(R.id.frm_theme_6);
        themeFrame7 = findViewById(R.id.frm_theme_7);
        themeFrame8 = findViewById(R.id.frm_theme_8);
        themeFrame9 = findViewById(R.id.frm_theme_9);
        themeFrame10 = findViewById(R.id.frm_theme_10);
        themeFrame11 = findViewById(R.id.frm_theme_11);
        themeFrame12 = findViewById(R.id.frm_theme_12);
        themeFrame13 = findViewById(R.id.frm_theme_13);
        themeFrame14 = findViewById(R.id.frm_theme_14);
        themeFrame15 = findViewById(R.id.frm_theme_15);
        themeFrame16 = findViewById(R.id.frm_theme_16);
        themeFrame17 = findViewById(R.id.frm_theme_17);
        themeFrame18 = findViewById(R.id.frm_theme_18);
        themeFrame19 = findViewById(R.id.frm_theme_19);
        themeFrame20 = findViewById(R.id.frm_theme_20);
        themeFrame21 = findViewById(R.id.frm_theme_21);
        themeFrame22 = findViewById(R.id.frm_theme_22);
        themeFrame23 = findViewById(R.id.frm_theme_23);
        themeFrame24 = findViewById(R.id.frm_theme_24);
        themeFrame25 = findViewById(R.id.frm_theme_25);
        themeFrame26 = findViewById(R.id.frm_theme_26);
        backButton = findViewById(R.id.img_back);

        // One editor is created here and shared by all 27 listeners. Each click puts a single
        // value and commits it straight away, so no edit is left pending for the next click to
        // carry over.
        SharedPreferences.Editor themeEditor = getSharedPreferences("theme",
                MODE_PRIVATE).edit();
        // Tapping this frame selects position 0. The order is put, then commit, then
        // applySavedTheme. The put alone is not visible to getInt until commit runs, so applying
        // first would reapply the old position.
        themeFrame.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 0);
                // commit blocks until the value is written, so the read in the next line sees the
                // new position.
                themeEditor.commit();
                // GradientActivity.this is passed rather than this, because inside the anonymous
                // listener this is the listener, not the activity.
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        // Position 1; the listeners below differ from this one only in the number they store.
        themeFrame1.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 1);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 2);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame3.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 3);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame4.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 4);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame5.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 5);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        // From here on, the frames declared at the top of the class take positions 6 and up.
        themeFrame6.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 6);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame7.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 7);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame8.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 8);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame9.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 9);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        // Position 10. Tapping an already selected frame just rewrites the same value and applies
        // it again.
        themeFrame10.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 10);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame11.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 11);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame12.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 12);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame13.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 13);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame14.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 14);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame15.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 15);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame16.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 16);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame17.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 17);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame18.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 18);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame19.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 19);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame20.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 20);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame21.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 21);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame22.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 22);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame23.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 23);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame24.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 24);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        themeFrame25.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 25);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        // Position 26 is the highest value this screen writes.
        themeFrame26.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                themeEditor.putInt("pos", 26);
                themeEditor.commit();
                GradientActivity.applySavedTheme(GradientActivity.this);
            }
        });
        // The back arrow leaves the screen through onBackPressed. The theme was already saved on
        // each tap, so leaving needs no extra save.
        backButton.setOnClickListener(view -> { onBackPressed(); });

    }
}
