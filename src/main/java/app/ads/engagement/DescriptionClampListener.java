/*
 * One-shot listener that acts on the first layout pass only.
 */
package app.ads.engagement;

import android.view.ViewTreeObserver;
import android.widget.TextView;

/**
 * Cuts the text down to three lines with a trailing "..." once it has been laid out.
 */
public final class DescriptionClampListener implements ViewTreeObserver.OnGlobalLayoutListener {
    public final TextView textView;

    public DescriptionClampListener(TextView textView) {
        this.textView = textView;
    }

    @Override
    public void onGlobalLayout() {
        // Unregistering first means the relayout caused by setText never runs this again.
        textView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
        if (textView.getLineCount() > 3) {
            // getLineEnd(2) ends the third line; at 120, characters 0 to 116 are kept and "..."
            // restores the length to 120.
            int lineEndIndex = textView.getLayout().getLineEnd(2);
            String text = new StringBuilder()
                    .append(textView.getText().subSequence(0, lineEndIndex - 3))
                    .append("...")
                    .toString();
            textView.setText(text);
        }
    }
}
