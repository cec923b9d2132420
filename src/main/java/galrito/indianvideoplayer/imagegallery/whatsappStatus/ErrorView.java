/*
 * Builds an empty or error panel entirely in code: a vertical, centred column holding an image, a
 * title, a subtitle and a button, added in that order. The four child views are public fields, so
 * outside code can reach the button directly. The three setters cover only the image's visibility
 * and the two texts.
 */
package galrito.indianvideoplayer.imagegallery.whatsappStatus;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import galrito.indianvideoplayer.imagegallery.R;

/**
 * Empty or error state of a list: an image, a title, a subtitle and an action button.
 */
public class ErrorView extends LinearLayout {
    public final ImageView imageView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final Button actionView;

    public ErrorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        // The image starts as the no-photos drawable, and the two texts and the button start empty
        // until a caller sets them.
        imageView = new ImageView(context);
        imageView.setImageResource(R.drawable.nophotos);
        titleView = new TextView(context);
        subtitleView = new TextView(context);
        actionView = new Button(context);
        addView(imageView);
        addView(titleView);
        addView(subtitleView);
        addView(actionView);
    }

    public void setImageVisibility(int visibility) {
        imageView.setVisibility(visibility);
    }

    public void setTitle(String title) {
        titleView.setText(title);
    }

    public void setSubtitle(String subtitle) {
        subtitleView.setText(subtitle);
    }
}
