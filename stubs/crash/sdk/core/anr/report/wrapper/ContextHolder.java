package crash.sdk.core.anr.report.wrapper;

import android.content.Context;

/**
 * Stand-in for the crash reporter's holder of the app context.
 */
public class ContextHolder {
    public final Context context;

    public ContextHolder(Context context) {
        this.context = context;
    }
}
