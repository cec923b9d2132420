package app.media;

import android.graphics.Bitmap;
import android.view.View;

import galrito.indianvideoplayer.imagegallery.R;

public class ImageLoadListener extends d.j.a.b.r.b_2 {
    public final PhotoPreviewView holder;

    public ImageLoadListener(PhotoPreviewView photoPreviewView) {
        this.holder = photoPreviewView;
    }

    /**
     * Both outcomes hide the progress bar, so it never stays visible after loading ends.
     */
    @Override
    public void a(String str, View view, Bitmap bitmap) {
        this.holder.image.setImageBitmap(bitmap);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void b(String str, View view, d.j.a.b.m.b_2 failReason) {
        // On failure a fixed placeholder replaces the image.
        this.holder.image.setImageDrawable(this.holder.getResources().getDrawable(R.drawable.nophotos));
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
