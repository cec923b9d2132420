package sdk.ads.core.mediation.listeners;

import com.greedygame.core.models.NativeMediatedAsset;
import sdk.commons.PrepListener;

/**
 * Stand-in for the GreedyGame SDK's listener of a mediation's outcome; it also hears template
 * preparation.
 */
public interface MediationListener extends PrepListener {
    void onMediationError(String error);

    void onNativeMediatedAsset(NativeMediatedAsset asset);
}
