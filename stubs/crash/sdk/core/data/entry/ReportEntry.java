package crash.sdk.core.data.entry;

/**
 * Stand-in for a stored crash report entry: only the referrer its details carry.
 */
public class ReportEntry {
    public final Details details = new Details();

    public static class Details {
        public String referrer;
    }
}
