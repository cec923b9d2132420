package com.monitor.core.anr;

/**
 * Stand-in for the ANR watcher: only the listener it reports to.
 */
public class AnrWatcher {
    public interface AnrListener {
        void onAnr(AnrEvent event);
    }
}
