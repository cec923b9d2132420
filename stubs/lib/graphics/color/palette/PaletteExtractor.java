package lib.graphics.color.palette;

import android.graphics.Bitmap;
import android.graphics.Color;

/**
 * Stand-in for the GreedyGame SDK's colour palette of an image: its average colour and readable
 * text colours.
 */
public final class PaletteExtractor {
    private PaletteExtractor() {
    }

    public static Palette extract(Bitmap bitmap) {
        Bitmap pixel = Bitmap.createScaledBitmap(bitmap, 1, 1, true);
        Palette palette = new Palette();
        palette.backgroundColor = pixel.getPixel(0, 0);
        palette.dominantColor = palette.backgroundColor;
        boolean dark = Color.red(palette.backgroundColor) * 299 + Color.green(palette.backgroundColor) * 587
                + Color.blue(palette.backgroundColor) * 114 < 128000;
        palette.textColors.textColor = dark ? Color.WHITE : Color.BLACK;
        palette.textColors.buttonTextColor = palette.backgroundColor;
        return palette;
    }

    public static class Palette {
        public Integer backgroundColor;
        public Integer dominantColor;
        public final TextColors textColors = new TextColors();
    }

    public static class TextColors {
        public Integer textColor;
        public Integer buttonTextColor;
    }
}
