package app.logging;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

/**
 * Stand-in for the GreedyGame SDK's bitmap helper: decodes a cached image file.
 */
public final class BitmapUtils {
    private BitmapUtils() {
    }

    public static Bitmap decodeBitmap(String path) {
        return BitmapFactory.decodeFile(path);
    }
}
