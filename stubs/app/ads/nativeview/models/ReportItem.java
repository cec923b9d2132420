package app.ads.nativeview.models;

import app.ads.nativeview.AdUnitController;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Stand-in for the GreedyGame SDK's ad container of a unit, with its show state.
 */
public class ReportItem extends app.ads.sdk.nativeview.report.ReportItem {
    public AdUnitController controller;
    public boolean impressionFired;
    public boolean refreshing;
    public final AtomicBoolean destroyed = new AtomicBoolean();
    public boolean partnerImpressionSent;
    public long loadedAt;
    public long ttl;
}
