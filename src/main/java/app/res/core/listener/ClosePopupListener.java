package app.res.core.listener;

import android.view.View;

import galrito.indianvideoplayer.imagegallery.service.floating;

/**
 * The popup's close button: stops the service, which removes the window.
 */
public class ClosePopupListener implements View.OnClickListener {
    private final floating service;

    public ClosePopupListener(floating service) {
        this.service = service;
    }

    @Override
    public void onClick(View v) {
        // Only the service is stopped here. Player and window cleanup is left to the service's own
        // shutdown.
        service.stopSelf();
    }
}
