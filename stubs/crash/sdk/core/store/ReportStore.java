package crash.sdk.core.store;

import java.util.Hashtable;

/**
 * Stand-in for the crash reporter's entry store; no entry is stored in this build.
 */
public class ReportStore {
    public static final ReportStore instance = new ReportStore();

    public final Hashtable<String, Object> entries = new Hashtable<>();
}
