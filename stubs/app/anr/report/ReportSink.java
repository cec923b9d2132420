package app.anr.report;

/**
 * Stand-in for the GreedyGame crash reporter's sink, which sends a report.
 */
public interface ReportSink {
    void report(Throwable throwable, boolean nonFatal, String tag, String referrer);
}
