/*
 * Single-use layout listener for the unified ad description, registered by UnifiedAdView.
 */
package app.ads.unified;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Cuts the text down to three lines with a trailing "..." once it has been laid out.
 */
public final class ViewClampListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;

    public ViewClampListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        TextView tv = this.textView;
        // Removing itself before setText keeps the resulting relayout from clamping the text a
        // second time.
        tv.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (tv.getLineCount() > 3) {
            // Takes the offset after line index 2, the third line; with 90 there, the first 87
            // characters plus "..." give 90 characters.
            int lineEndIndex = tv.getLayout().getLineEnd(2);
            StringBuilder builder = (new StringBuilder()).append(this.textView.getText().subSequence(0, lineEndIndex - 3)).append("...");
            String clamped = builder.toString();

            tv.setText(clamped);
        }
    }
}
