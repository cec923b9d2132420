/*
 * Photo preview layout holding a gesture-enabled image view and a loading progress bar. Taps on
 * the image are forwarded to the listener given through setOnClickListener, which receives the
 * image view, not this layout.
 */
package app.media;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import galrito.indianvideoplayer.imagegallery.R;
import galrito.indianvideoplayer.imagegallery.helpercomponent.GestureImageView;

public class PhotoPreviewView extends LinearLayout implements View.OnClickListener {
    public View.OnClickListener clickListener;
    public GestureImageView image;
    public ProgressBar progressBar;

    public PhotoPreviewView(Context context) {
        super(context);
        // If inflation fails, the exception is only printed, and image and progressBar may stay
        // null.
        try {
            LayoutInflater.from(context).inflate(R.layout.view_photopreview, this, true);
            this.progressBar = findViewById(R.id.pb_loading_vpp);
            this.image = findViewById(R.id.iv_content_vpp);
            this.image.setOnClickListener(this);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a stored listener, taps on the image do nothing.
        if (v.getId() == R.id.iv_content_vpp && this.clickListener != null) {
            this.clickListener.onClick(this.image);
        }
    }

    @Override
    public void setOnClickListener(View.OnClickListener listener) {
        // The listener is stored instead of registered on this layout, so only taps on the inner
        // image reach it.
        this.clickListener = listener;
    }
}
