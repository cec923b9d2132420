/*
 * Universal Image Loader callback that fills a PhotoPreviewView with the result of a load. On
 * success it shows the loaded bitmap, and on failure the nophotos drawable. Both cases hide the
 * preview's progress bar. A cancelled load changes nothing, since onLoadingCancelled is not
 * overridden.
 */
package app.media;

import android.graphics.Bitmap;
import android.view.View;

import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.SimpleImageLoadingListener;

import galrito.indianvideoplayer.imagegallery.R;

public class ImageLoadListener extends SimpleImageLoadingListener {
    public final PhotoPreviewView holder;

    public ImageLoadListener(PhotoPreviewView photoPreviewView) {
        this.holder = photoPreviewView;
    }

    @Override
    public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
        // The bitmap goes to holder.image, whatever view the loader passed in.
        this.holder.image.setImageBitmap(bitmap);
        this.holder.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
        this.holder.image.setImageDrawable(this.holder.getResources().getDrawable(R.drawable.nophotos));
        this.holder.progressBar.setVisibility(View.GONE);
    }
}
