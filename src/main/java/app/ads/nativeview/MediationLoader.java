/*
 * Chooses and starts a mediated ad loader for the ad currently held by the parent's unit
 * controller. The mediation type comes from the ad's partner. S2S builds an S2SLoader from the
 * ad's native asset. MOPUB, FACEBOOK and ADMOB instead take the request stored for the ad in the
 * controller's registry, check the ad template's impression flag and pick a loader by the request
 * partner's name. Each step re-reads the current container rather than reusing the first read, and
 * any branch that finds data missing simply loads nothing.
 */
package app.ads.nativeview;

import app.velmetro.ReportStore;
import app.ads.sdk.mediation.AdConfigHelper;
import app.ads.sdk.mediation.AdRequest;
import app.ads.sdk.mediation.AdResponse;
import app.ads.sdk.mediation.loaders.AdmobLoader;
import app.ads.sdk.mediation.loaders.FanLoader;
import app.ads.sdk.mediation.loaders.MediatedAdLoader;
import app.ads.sdk.mediation.loaders.MopubLoader;
import app.ads.sdk.mediation.loaders.S2SLoader;
import app.ads.sdk.nativeview.report.ReportItem;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;
import com.greedygame.mystique2.models.MediationType;
import com.greedygame.mystique2.models.Template;
import app.ads.views.MediationEvent;
import app.ads.views.TemplateRegistry;

public final class MediationLoader {
    public final AdUnitHost parent;

    public void loadAd(MediationEvent event) {
        ReportItem adContainer = this.parent.unitController.getAdContainer();

        Ad ad;

        // Remains null when there is no container or no ad, and that null is what getMediationType
        // receives.
        Partner partner = null;

        if (adContainer != null && (ad = adContainer.ad) != null) {
            partner = ad.f;
        }

        MediatedAdLoader mediatedLoader = null;

        switch (AdConfigHelper.getMediationType(partner)) {

            case S2S:
                // A missing container or ad here ends the case without creating or loading
                // anything.
                ReportItem adContainerS2S = this.parent.unitController.getAdContainer();
                Ad s2sAd;
                if (adContainerS2S == null || (s2sAd = adContainerS2S.ad) == null)
                    break;
                Partner s2sPartner = s2sAd.f;
                // With no partner on the ad the loader stays null, so the check below skips load.
                if (s2sPartner != null)
                    mediatedLoader = new S2SLoader(s2sAd, new AdRequest(null, s2sAd.nativeAsset,
                            AdRequest.AdRequestSource.S2S_CLIENT, s2sPartner), event);

                if (mediatedLoader != null)
                    mediatedLoader.load();

                break;

            case MOPUB:
            case FACEBOOK:
            case ADMOB:
                AdUnitController controller = this.parent.unitController;
                ReportStore registry = controller.registry;
                // Without a registry there is no stored response to build from, so nothing is
                // loaded.
                if (registry != null) {
                    ReportItem current = controller.getAdContainer();
                    Ad currentAd = current != null ? current.ad : null;
                    // Unlike the S2S branch, a missing ad at this point is treated as an error and
                    // throws instead of being skipped.
                    if (currentAd == null)
                        throw new NullPointerException();
                    AdResponse response = registry.getResponse(currentAd);
                    if (response != null) {
                        AdRequest request = response.getRequest();
                        if (request != null) {


                            // Loading is allowed by default; only an existing template whose
                            // impression flag is explicitly false blocks it.
                            boolean isImpressionAllowed = true;
                            TemplateRegistry templateRegistry = TemplateRegistry.RegistryHolder.registry;
                            ReportItem container = this.parent.unitController.getAdContainer();
                            Ad containerAd ;
                            TemplateMeta meta ;
                            // Falls back to an empty key when any link up to the meta name is
                            // null, and the template lookup uses that key.
                            String name = "";
                            if (container != null && (containerAd = container.ad) != null && (meta = containerAd.i) != null && meta.name != null) {
                                name = meta.name;
                            }

                            Template adTemplate = templateRegistry.templates.get(name);

                            if (adTemplate != null) {

                                Boolean value = adTemplate.getImpression();
                                if (value != null)
                                    isImpressionAllowed = value;
                            }

                            if (isImpressionAllowed) {
                                // Matching is exact and case sensitive, so a name such as "AdMob",
                                // a null name or any other partner leaves the loader null and
                                // nothing loads; calling equals on the literal keeps a null name
                                // from throwing.
                                String partnerName = request.partner.b;
                                if ("admob".equals(partnerName))
                                    mediatedLoader = new AdmobLoader(request, event);
                                else if ("fan".equals(partnerName))
                                    mediatedLoader = new FanLoader(request, event);
                                else if ("mopub".equals(partnerName))
                                    mediatedLoader = new MopubLoader(request, event);
                            }

                            if (mediatedLoader != null)
                                mediatedLoader.load();
                        }
                    }
                }

                break;
        }
    }

    /**
     * @param parent The {@link AdUnitHost} whose unit controller supplies the current ad.
     */
    public MediationLoader(AdUnitHost parent) {
        this.parent = parent;
    }
}
