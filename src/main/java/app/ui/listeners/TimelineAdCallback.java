package app.ui.listeners;

import d.g.b.f.a.c_2;

import galrito.indianvideoplayer.imagegallery.activity.TimelineListActivity;

/**
 * Both overrides do nothing; the activity argument is not kept.
 */
public class TimelineAdCallback extends c_2 {
    public TimelineAdCallback(TimelineListActivity activity) {
    }

    @Override
    public void J() {
    }

    @Override
    public void s(int errorCode) {
    }
}
