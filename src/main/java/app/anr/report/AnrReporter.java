/*
 * Logs each ANR event from the watcher, builds a tag from its own package name, reads the referrer
 * from the first entry in the shared report store, and hands the event, the value true, the tag
 * and the referrer to the sink. An empty or null tag and a missing or null referrer are both sent
 * as empty strings.
 */
package app.anr.report;

import android.text.TextUtils;

import com.monitor.core.anr.AnrEvent;
import com.monitor.core.anr.AnrWatcher;
import com.monitor.core.util.Logger;
import crash.sdk.core.data.entry.ReportEntry;
import crash.sdk.core.store.ReportStore;

import java.util.NoSuchElementException;

public final class AnrReporter implements AnrWatcher.AnrListener {

    public final ReportSink sink;

    public AnrReporter(ReportSink sink) {
        this.sink = sink;
    }

    @Override
    public void onAnr(AnrEvent event) {
        Logger.logError("GGCREPO", "Received an ANR", event);
        Package pkg = AnrReporter.class.getPackage();
        String tag;
        if (pkg == null || (tag = pkg.getName()) == null) {
            tag = "";
        }
        // the tag is the last segment of this class's package name
        if (TextUtils.isEmpty(tag)) {
            tag = "";
        } else if (tag.contains(".")) {
            tag = tag.substring(tag.lastIndexOf(".") + 1);
        }

        String referrer = "";
        try {
            // Only the first element of the store's entries is read; an empty store makes
            // nextElement throw, which the catch turns into an empty referrer.
            String value = ((ReportEntry) ReportStore.instance.entries.elements().nextElement()).details.referrer;
            if (value != null) {
                referrer = value;
            }
        } catch (NoSuchElementException e) {
            // no stored entry: report with an empty referrer
        }

        sink.report(event, true, tag, referrer);
    }
}
