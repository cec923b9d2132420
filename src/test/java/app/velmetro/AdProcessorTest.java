/*
 * Builds an AdProcessor from a builder filled with an app config, empty listeners, an AdCache and
 * a unit config, then replaces its failure listener with one that records each error. The test
 * checks two routes into that listener: setting up mediation for an ad whose partner the processor
 * does not handle, and a mediation error that carries no message.
 */
package app.velmetro;

import static org.junit.Assert.assertEquals;

import android.app.Application;

import com.greedygame.core.AppConfig;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import sdk.ads.core.AdListener;
import sdk.ads.core.mediation.listeners.MediatedAdsEventListener;

/** An ad that no mediation can take ends in the processor's failure listener. */
@RunWith(RobolectricTestRunner.class)
public class AdProcessorTest {

    @Test
    public void anUnknownPartnerAndAnErrorWithoutMessageReachTheFailureListener() {
        Application app = RuntimeEnvironment.getApplication();
        AdProcessor.Builder builder = new AdProcessor.Builder(app);
        builder.appConfig = new AppConfig.Builder(app).withAppId("app").build();
        builder.adListener = new AdListener() { };
        builder.assetManager = new AdCache();
        builder.eventListener = new MediatedAdsEventListener() { };
        builder.unitConfig = new UnitConfig("unit", null, 0, null);
        AdProcessor processor = new AdProcessor(builder);
        List<String> failures = new ArrayList<>();
        // The listener is a Kotlin function type, so it must return Unit.INSTANCE; keeping every
        // error in a list lets the test count the calls.
        processor.failureListener = error -> {
            failures.add(error);
            return Unit.INSTANCE;
        };
        processor.ad = new Ad();
        processor.ad.sessionId = "session";
        processor.ad.partner = new Partner();
        processor.ad.partner.placementId = "placement";
        // This partner name is one the processor has no mediation for, so setupMediation ends in
        // the failure listener.
        processor.ad.partner.name = "other_network";

        processor.setupMediation();
        assertEquals(1, failures.size());
        // a partner's error callback may come without a message
        processor.onMediationError(null);
        // The count is cumulative: one failure from setupMediation plus this null-message error
        // makes two.
        assertEquals(2, failures.size());
    }
}
