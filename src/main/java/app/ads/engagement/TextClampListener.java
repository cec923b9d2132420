package app.ads.engagement;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Cuts the text down to three lines with a trailing "..." once it has been laid out.
 */
public final class TextClampListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView tv;

    public TextClampListener(TextView textView) {
        tv = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Removed first so it runs only once, because setText below starts another layout pass.
        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (tv.getLineCount() > 3) {
            // This is the end offset of the third line. If it is 90, the first 87 characters are
            // kept, followed by "...".
            int lineEndIndex = tv.getLayout().getLineEnd(2);
            String text = new StringBuilder()
                    .append(tv.getText().subSequence(0, lineEndIndex - 3))
                    .append("...")
                    .toString();
            tv.setText(text);
        }
    }
}
