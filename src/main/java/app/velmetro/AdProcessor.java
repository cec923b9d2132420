/*
 * Drives one ad through mediation, native asset caching and template preparation, then reports the
 * outcome. A caller builds it through Builder, assigns ad and the two listeners, and calls
 * setupMediation, which reuses or creates a network mediation keyed by the ad and registers this
 * processor as its listener. When the mediation hands back a native asset, downloadNativeAssets
 * caches its files and then calls prepareTemplate in both outcomes. prepareTemplate shares one
 * template bridge per session id across processors and advances its load state. Success dispatches
 * an ad-available signal and calls successListener, while the error callbacks and setupMediation's
 * rejections go through handleFailure, which dispatches an ad-invalid signal and calls
 * failureListener.
 */
package app.velmetro;

import sdk.ads.core.AdListener;
import sdk.ads.core.config.NetworkConfig;
import sdk.ads.core.mediation.AdConfigHelper;
import sdk.ads.core.mediation.MediationBase;
import sdk.ads.core.mediation.admob.AdMobBannerMediation;
import sdk.ads.core.mediation.admob.AdMobInterstitialMediation;
import sdk.ads.core.mediation.admob.AdMobMediation;
import sdk.ads.core.mediation.fan.FanBannerMediation;
import sdk.ads.core.mediation.fan.FanInterstitialMediation;
import sdk.ads.core.mediation.fan.FanMediation;
import sdk.ads.core.mediation.listeners.MediatedAdsEventListener;
import sdk.ads.core.mediation.listeners.MediationListener;
import sdk.ads.core.mediation.mopub.MopubMediation;
import sdk.ads.core.tracking.dispatch.AdAvailableDispatcher;
import sdk.ads.core.tracking.dispatch.SignalDispatcher;

import android.content.Context;

import com.greedygame.core.AppConfig;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;
import com.greedygame.core.signals.AdAvailableSignal;
import com.greedygame.core.signals.AdInvalidSignal;
import com.greedygame.mystique2.models.MediationType;

import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function1;

import lib.ads.commons.InitException;
import lib.ads.commons.TemplateListener;
import lib.ads.commons.download.DownloadRequest;
import lib.ads.commons.download.DownloadResult;
import lib.ads.commons.download.DownloadStatus;
import sdk.commons.PrepListener;
import app.logging.Hashing;
import app.logging.Logger;
import lib.ads.network.RequestController;
import lib.ads.templates.TemplateDownloadCallback;
import lib.ads.templates.TemplateManager;
import lib.ads.templatesv2.TemplateAssetsCallback;
import app.ads.views.TemplateRegistry;

import java.io.File;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * AdProcessor:
 *   Processor of ad assets and lifecycle events. Listens to whether assets
 *   are downloaded. Listens to failures of different sub-units.
 *
 */
public final class AdProcessor implements TemplateListener, MediationListener
{

    /**
     * Not set by the constructor; setupMediation, downloadNativeAssets, prepareTemplate and both
     * reporting paths dereference it, so it must be assigned first.
     */
    public Ad ad;
    public Function1<? super Ad, Unit> successListener;
    /**
     * Receives the raw error string from handleFailure, which may be null or empty even when the
     * dispatched signal carries the default reason; it must be assigned before any failure is
     * reported.
     */
    public Function1<? super String, Unit> failureListener;
    /**
     * Not set by the constructor; prepareTemplate passes it as the bridge unitId, which becomes
     * the directory prefix of a V1 template file path.
     */
    public String campaignBasePath;
    public final UnitConfig unitConfig;
    public final Context context;
    public final AppConfig appConfig;
    /**
     * Process-wide store; setupMediation records the first mediation seen for each session id
     * here.
     */
    public final ReportStore registry = ReportStore.INSTANCE;
    public MediatedAdsEventListener eventListener;
    /**
     * Caches native asset files for downloadNativeAssets and is handed to both the mediation and
     * the template bridge.
     */
    public AdCache assetManager;


    /**
     * AdProcessor constructor:
     * Initialises the processor. Uses a builder.
     * @param builder builder object.
     */
    public AdProcessor(Builder builder) {
        // Context is copied without a check; each other builder field below is required and a null
        // one throws NullPointerException, so no half-built processor is returned.
        context = builder.context;

        if (builder.appConfig != null) {
            this.appConfig = builder.appConfig;
        } else {
            throw new NullPointerException();
        }

        if (builder.adListener == null) {
            throw new NullPointerException();
        }

        if (builder.assetManager != null) {
            this.assetManager = builder.assetManager;
        } else {
            throw new NullPointerException();
        }

        if (builder.eventListener != null) {
            this.eventListener = builder.eventListener;
        } else {
            throw new NullPointerException();
        }

        if (builder.unitConfig != null) {
            this.unitConfig = builder.unitConfig;
        } else {
            throw new NullPointerException();
        }
    }

    /**
     * A helper function to instantiate the template and notify the consumers once done.
     * @param asset asset to prepare the template for.
     */
    public static final void prepareTemplate(AdProcessor adProcessor, NativeMediatedAsset asset)  {
        // Static so the cache callback can call it with the processor passed explicitly; the
        // processor must already have ad assigned, since the log line reads its session id.
        Objects.requireNonNull(adProcessor);
        Logger.logDebug("AdProcessor", "Processing Native Ads hashcode: " +  asset.hashCode() + " " + adProcessor.ad.sessionId);

        TemplateVelmeTro.Builder builder = new TemplateVelmeTro.Builder(adProcessor.context);
        builder.cache = adProcessor.assetManager;
        builder.ad = adProcessor.ad;
        builder.partner = adProcessor.ad.partner;
        builder.asset = asset;
        builder.listener = adProcessor;
        builder.unitId = adProcessor.campaignBasePath;

        // Any missing piece aborts with InitException code 1 before a bridge is looked up or
        // created; partner comes from ad.partner, so an ad without a partner stops here.
        if (builder.context == null || builder.asset == null || builder.ad == null
                || builder.listener == null || builder.partner == null) {
            Logger.logDebug("TMBridg", "Need all the objects to construct the object");
            throw new InitException(null, 1);
        }

        // Reuse the bridge of the same session if one exists
        Map<Integer, TemplateVelmeTro> bridges = TemplateVelmeTro.INSTANCES;
        String sessionId = builder.ad.sessionId;
        // Bridges are keyed by the hash of the session id, with 0 used for a null session id, so
        // processors of one session share a bridge and its load state. Example: two processors
        // with session s1 both resolve to the key s1.hashCode().
        TemplateVelmeTro bridge = bridges.get(sessionId != null ? sessionId.hashCode() : 0);
        if (bridge != null) {
            Logger.logDebug("TMBridg", "TemplateManagerBridge already created for " + builder.ad.sessionId);
            // A joining processor is added to the consumer list stored under the bridge's own
            // asset hash, the asset of the processor that created it, not the asset passed in; if
            // that list is absent the processor is not registered.
            List<PrepListener> consumers = bridge.listenersByKey.get(bridge.asset.hashCode());
            if (consumers != null) {
                consumers.add(builder.listener);
            }
        } else {
            Logger.logDebug("TMBridg", "TemplateManagerBridge newly created for " + builder.ad.sessionId);
            bridge = new TemplateVelmeTro(builder);
            bridges.put(sessionId != null ? sessionId.hashCode() : 0, bridge);
        }

        Logger.logDebug("TMBridg", "Preparing Template " + bridge.ad.sessionId + " with state " + bridge.state);

        // The state decides the work: only a call on a fresh bridge starts a download, a call
        // during PROCESSING returns at once, and a call after SUCCESS or FAILURE notifies the
        // waiting consumers and drops them.
        switch (bridge.state) {
            case INITIALIZED:
                // Processing state indicating template preparation is in progress
                bridge.state = TemplateVelmeTro.LoadState.PROCESSING;

                // Load template asset
                TemplateMeta templateMeta = bridge.ad.templateMeta;
                String version = templateMeta.getVersion();

                // The hash switch narrows the version string and equals confirms it; only v1 and
                // v2 return from inside, and any other version, including a hash match with
                // different text, falls through to the failure block below.
                switch (version.hashCode()) {
                    case 3707:
                        if (version.equals("v1")) {
                            // Mystique V1 template
                            Logger.logDebug("TMBridg", "Preparing V1 template for " + bridge.ad.sessionId);


                            // The V1 template is saved as a .png under the unit directory, named
                            // by hashing the template URL joined with the session id, so each
                            // session gets its own file. Example: unitId u1 with a slash separator
                            // gives u1/ plus the hash plus .png, and that path is stored back on
                            // templateMeta.
                            String file = bridge.unitId + File.separator + Hashing.hash(
                                    templateMeta.url + bridge.ad.sessionId) + ".png";
                            templateMeta.filePath = file;

                            TemplateManager.Builder templateBuilder = new TemplateManager.Builder(bridge.context);
                            templateBuilder.bridge = bridge;
                            templateBuilder.listener = bridge;
                            // The map pairs the local file path with the remote URL; its values
                            // become the download list below.
                            templateBuilder.unitPathMap = MapsKt.hashMapOf(new Pair<>(file, templateMeta.url));
                            templateBuilder.nativeAdAsset = bridge.asset;
                            // A fresh TemplatePrepListener of the bridge receives the preparation
                            // result.
                            templateBuilder.prepListener = bridge.new TemplatePrepListener();
                            TemplateManager templateManager;
                            if (templateBuilder.bridge != null) {
                                templateManager = new TemplateManager(templateBuilder, null);
                            } else {
                                Logger.logDebug("TemMngr", "[ERROR] Need all the objects to create the Object");
                                templateManager = null;
                            }

                            if (templateManager == null) {
                                throw new NullPointerException();
                            }

                            Logger.logDebug("TemMngr", "Downloading template json");
                            Collection<String> collection = templateManager.unitPathMap.values();
                            List<String> urls = CollectionsKt.toList(collection);
                            // The download writes into the shared template directory and reports
                            // through a callback holding both the manager and the requested URLs;
                            // the method returns with the bridge left in PROCESSING.
                            templateManager.assetInterface.downloadAssets(urls, TemplateManager.templatePath,
                                    new TemplateDownloadCallback(templateManager, urls));
                            return;
                        }
                        break;
                    case 3708:
                        if (version.equals("v2")) {
                            // Mystique V2 template
                            Logger.logDebug("TMBridg", "Preparing V2 template for " + bridge.ad.sessionId);
                            MediationType mediationTypeForPartner = AdConfigHelper.mediationTypeFor(
                                    bridge.partner);
                            Context context = bridge.context;
                            TemplateListener listener = bridge.new TemplatePrepListener();
                            String templateUrl = templateMeta.url;
                            TemplateRegistry registry = TemplateRegistry.Holder.INSTANCE;
                            // The registry is a singleton shared by every V2 preparation, so it is
                            // configured and then read under its own lock; each call overwrites
                            // the previous context, asset interface, URL and listener.
                            synchronized (registry) {
                                registry.context = context;
                                registry.assetInterface = bridge;
                                registry.templateUrl = templateUrl;
                                registry.listener = listener;
                                Logger.logDebug("MystqV2", "Initialised Mystiquev2 for " + registry.templateUrl);
                            }
                            synchronized (registry) {
                                String url = registry.templateUrl;
                                Logger.logDebug("MystqV2", "Preparing template assets for " + url);
                                // An empty template URL is not treated as an error: the listener
                                // is told of success straight away and, per the log, default
                                // templates are used.
                                if (url.length() == 0) {
                                    Logger.logDebug("MystqV2", "Url is empty. Will use default templates");
                                    TemplateListener registryListener = registry.listener;
                                    if (registryListener != null) {
                                        registryListener.onSuccess();
                                    }
                                } else {
                                    // Otherwise the single URL is downloaded into the registry's
                                    // template directory with the bridge acting as asset
                                    // interface.
                                    registry.assetInterface.downloadAssets(CollectionsKt.listOf(url),
                                            TemplateRegistry.templatePath, new TemplateAssetsCallback(registry, url));
                                }
                                return;
                            }
                        }
                        break;
                }

                // Notify of an error. Later processors of this session find the bridge failed.
                bridge.state = TemplateVelmeTro.LoadState.FAILURE;
                // Unknown versions mark the bridge FAILURE, send each registered consumer an
                // explanatory error, and empty the list so no consumer hears twice.
                List<PrepListener> failedConsumers = bridge.listenersByKey.get(bridge.asset.hashCode());
                if (failedConsumers != null) {
                    for (TemplateListener listener : failedConsumers) {
                        Logger.logDebug("TMBridg", "Template prep failed " + bridge.ad.sessionId);
                        listener.onError("Template version received is invalid");
                    }
                    failedConsumers.clear();
                }
                return;

            case PROCESSING:
                // no-op
                return;

            case SUCCESS:

                // SUCCESS. Notify consumers of success.
                List<PrepListener> successConsumers = bridge.listenersByKey.get(bridge.asset.hashCode());
                if (successConsumers != null) {
                    for (TemplateListener templateListener : successConsumers) {
                        templateListener.onSuccess();
                    }
                }

                //Remove the consumers
                successConsumers = bridge.listenersByKey.get(bridge.asset.hashCode());
                if (successConsumers != null) {
                    successConsumers.clear();
                }
                // Remove the bridge from global map
                TemplateVelmeTro.INSTANCES.remove(Integer.valueOf(bridge.asset.hashCode()));

                return;

            case FAILURE:
                // Failed. Remove all consumers and notify of error messages.
                List<PrepListener> errorConsumers = bridge.listenersByKey.get(bridge.asset.hashCode());
                if (errorConsumers != null) {
                    for (TemplateListener templateListener : errorConsumers) {
                        // Consumers at this stage get an empty error message, which handleFailure
                        // turns into the default reason for the signal.
                        templateListener.onError("");
                    }
                }

                //Remove the consumers
                errorConsumers = bridge.listenersByKey.get(bridge.asset.hashCode());
                if (errorConsumers != null) {
                    errorConsumers.clear();
                }
                // Remove the bridge from global map
                TemplateVelmeTro.INSTANCES.remove(Integer.valueOf(bridge.asset.hashCode()));

                return;

            default:
                return;
        }
    }

    /**
     * Called when the base SDK has send the failure callback.
     * @param errorCodes An optional error message string
     */
    @Override
    public void onMediationError(String errorCodes) {
        // The error message is received from the adapter. Report error and cleanup.
        handleFailure(errorCodes);
    }

    /**
     * Called when the base SDK has sent the success callback successfully.
     */
    @Override
    public void onSuccess() {
        // The ad has been processed successfully.

        Logger.logDebug("AdProcessor", "Ad processed: " + ad.sessionId);

        // Report ad available
        String campaignId = ad.campaignId;
        // Null ids are replaced with placeholder strings before the signal is built; for example a
        // null campaign id is sent as null_campaign_id, while handleFailure uses the string null
        // for the same case.
        if (campaignId == null) {
            campaignId = "null_campaign_id";
        }

        String sessionId = ad.sessionId;
        if (sessionId == null) {
            sessionId = "null_session_id";
        }

        // The signal is built and dispatched right away, before the consumer is told of success.
        AdAvailableSignal signal = new AdAvailableSignal(0L, sessionId, null, null, campaignId, 13, null);
        AdAvailableDispatcher availableDispatcher = new AdAvailableDispatcher(signal);
        availableDispatcher.dispatch();

        // Notify the consumer via listener.
        // successListener is not set by the constructor. It must be assigned before any success
        // callback, or this call throws.
        successListener.invoke(ad);
    }

    /**
     * Called when an error has been encountered during template download/assignment
     * @param error An error message
     */
    @Override
    public void onError(String error) {
        // The error message is received from the adapter. Report error and cleanup.
        handleFailure(error);
    }

    /**
     * Entry point from the mediation once a native asset is ready; it starts caching, and template
     * preparation follows from the cache callback.
     */
    @Override
    public void onNativeMediatedAsset(NativeMediatedAsset asset) {
        // The ad has been processed by the adapters.
        // Trigger download of the recieved assets. Perform additional steps after the download of assets.
        downloadNativeAssets(asset);
    }

    /**
     * A helper function that creates the mediations.
     * If a mediation exists for an ad, it is reused.
     */
    public final void setupMediation() {
        Ad ad = this.ad;

        String id;

        Partner partner = ad.partner;
        if (partner != null) {
            id = partner.placementId;
        } else {
            id = null;
        }

        // A missing partner and an empty placement id are treated alike and reported through
        // handleFailure, so nothing is created or started. Example: a partner whose placementId is
        // empty fails here with the placement message.
        if (id == null || id.length() == 0) {

            handleFailure("Placment id is either empty or null");
            return;
        }

        MediationBase.Builder mediationBuilder = new MediationBase.Builder(this.context);

        Ad templateAd = this.ad;

        mediationBuilder.ad = templateAd;


        Partner templatePartner = templateAd.partner;
        if (templatePartner != null) {
            mediationBuilder.partner = templatePartner;
        }



        mediationBuilder.appConfig = appConfig;
        // appConfig is non-null by construction, so its config data can be read without a check.
        mediationBuilder.configData = appConfig.configData;

        String basePath = AppConfig.basePath;
        mediationBuilder.basePath = basePath;

        AdCache adCache = assetManager;

        mediationBuilder.assetManager = adCache;
        mediationBuilder.processor = this;
        mediationBuilder.eventListener = eventListener;
        mediationBuilder.unitConfig = unitConfig;


        // Partner is non-null here because the placement check already failed otherwise, processor
        // is this, and eventListener was required by the constructor.
        if (mediationBuilder.partner == null || mediationBuilder.processor == null
                || mediationBuilder.eventListener == null) {
            Logger.logDebug("MedBase", "[ERROR] Need all the objects to create the MediationBase");
            throw new InitException(null, 1);
        }

        HashMap<Integer, MediationBase> instances = MediationBase.INSTANCES;

        // Mediations are shared per key derived from the ad, so a second processor for the same ad
        // joins the existing one instead of creating another.
        MediationBase mediationInstance = instances.get(MediationBase.keyFor(mediationBuilder.ad));

        if (mediationInstance != null) {
            Ad mediationAd = mediationBuilder.ad;
            Logger.logDebug("MedBase", "MediationBase already created for " + mediationAd.sessionId);
            MediationListener listener = mediationBuilder.processor;

            // The listener list is copied, extended and swapped in rather than edited in place, so
            // a thread iterating the old copy-on-write list keeps a consistent snapshot.
            CopyOnWriteArrayList<MediationListener> list = new CopyOnWriteArrayList<>(
                    mediationInstance.listeners);
            list.add(listener);

            mediationInstance.listeners = list;

        } else {


            // The partner name picks the network and ad format; an unknown or null name is
            // reported as a failure and the method returns before anything is stored or started.
            String network = mediationBuilder.partner.name;

            if (Objects.equals(network, "admob")) {
                mediationInstance = new AdMobMediation(mediationBuilder,
                        NetworkConfig.Holder.INSTANCE);

            } else if (Objects.equals(network, "admob_banner")) {
                mediationInstance = new AdMobBannerMediation(mediationBuilder,
                        NetworkConfig.Holder.INSTANCE);

            } else if (Objects.equals(network, "admob_interstitial")) {
                mediationInstance = new AdMobInterstitialMediation(
                        mediationBuilder, NetworkConfig.Holder.INSTANCE);

            } else if (Objects.equals(network, "fan")) {
                mediationInstance = new FanMediation(mediationBuilder);

            } else if (Objects.equals(network, "fan_banner")) {
                mediationInstance = new FanBannerMediation(mediationBuilder);

            } else if (Objects.equals(network, "fan_interstitial")) {
                mediationInstance = new FanInterstitialMediation(
                        mediationBuilder);

            } else if (Objects.equals(network, "mopub")) {
                mediationInstance = new MopubMediation(mediationBuilder);
            } else {
                handleFailure("No mediation for partner " + network);
                return;
            }

            Ad mediationAd = mediationBuilder.ad;

            int k = MediationBase.keyFor(mediationAd);

            StringBuilder builder = new StringBuilder();
            builder.append("MediationBase newly created: ");

            Ad adInternal = mediationBuilder.ad;

            builder.append(adInternal.sessionId);
            builder.append(' ');
            builder.append(k);


            String message = builder.toString();

            Logger.logDebug("MedBase", message);


            // A partner name not matched above was reported as a failure, so a mediation exists
            // here.
            if (mediationInstance != null) {
                // Only newly created mediations are stored, under the same key used for the lookup
                // above.
                instances.put(k, mediationInstance);

            }
        }


        if (mediationInstance != null) {
            // start runs for both reused and new mediations, so a joining processor calls start
            // again on the shared instance.
            mediationInstance.start();
        }

        ReportStore reportStore = this.registry;
        Objects.requireNonNull(reportStore);


        MediationBase mediationBase = mediationInstance;

        if (mediationBase != null) {

            ConcurrentHashMap<String, MediationBase> entries = reportStore.entries;


            String sessionId = this.ad.sessionId;

            if (sessionId == null) {
                sessionId = "";
            }


            // putIfAbsent keeps the first mediation recorded for a session; a null session id is
            // stored under the empty string key.
            entries.putIfAbsent(sessionId, mediationBase);
        }
    }


    public final void downloadNativeAssets(final NativeMediatedAsset asset) {
        StringBuilder builder = new StringBuilder();
        builder.append("Downloading native assets for ");
        Ad ad = this.ad;

        builder.append(ad.sessionId);
        String sb = builder.toString();
        Logger.logDebug("AdProcessor", sb);

        // Every URL the asset reports is requested into the app's base path with the immediate
        // strategy.
        List<String> jList = asset.getAssetUrls();


        String basePath = AppConfig.basePath;

        DownloadRequest request = new DownloadRequest(jList, basePath, RequestController.Strategy.IMMEDIATE);
        AdCache adCache = this.assetManager;
        AdCache.CacheListener cacheListener = new AdCache.CacheListener() {

            @Override
            public void onResult(DownloadResult result) {
                String logString;

                // Success and failure differ only in what is logged; both go on to template
                // preparation, so an asset whose files failed to cache still reaches
                // prepareTemplate.
                if (result.status == DownloadStatus.SUCCESS) {
                    StringBuilder logBuilder = new StringBuilder();
                    logBuilder.append("Asset cache success ");
                    Ad ad = AdProcessor.this.ad;

                    logBuilder.append(ad.sessionId);
                    logString = logBuilder.toString();
                } else {
                    StringBuilder logBuilder =  new StringBuilder();
                    logBuilder.append("Asset cache failed: ");
                    logBuilder.append(result.errorMessage);
                    logBuilder.append(' ');
                    Ad ad = AdProcessor.this.ad;

                    logBuilder.append(ad.sessionId);
                    logString = logBuilder.toString();
                }

                Logger.logDebug("AdProcessor", logString);

                AdProcessor.prepareTemplate(AdProcessor.this, asset);
            }
        };
        // Caching runs at general priority, and this listener is the only path from here to
        // prepareTemplate.
        adCache.cacheAssets(request, cacheListener, AdCache.Priority.GENERAL);
    }

    /**
     * A helper function that cleans up and reports ad error.
     * @param error Error to be reported.
     */
    public final void handleFailure(String error) {
        // The signal carries a default reason when the error is empty
        String reason = error == null || error.length() == 0 ? "Campaign Unavailable" : error;

        StringBuilder logBuilder = new StringBuilder();
        logBuilder.append("[ERROR] ");

        Ad ad = AdProcessor.this.ad;
        logBuilder.append(ad.sessionId);
        logBuilder.append(" Ad processing error: ");
        // The log shows the raw error, which can be null or empty, while the signal gets the
        // defaulted reason.
        logBuilder.append(error);
        String logString = logBuilder.toString();
        Logger.logDebug("AdProcessor", logString);

        // Null ids become the string null in the invalid signal.
        String campaignId = ad.campaignId;
        if (campaignId == null) {
            campaignId = "null";
        }

        String sessionId = ad.sessionId;
        if (sessionId == null) {
            sessionId = "null";
        }

        AdInvalidSignal signal = new AdInvalidSignal(0L, sessionId, null, null, campaignId,
                reason, 13, null);
        SignalDispatcher signalDispatcher = new SignalDispatcher(signal, null);
        signalDispatcher.dispatch();

        // failureListener gets the original error, not the reason; for an empty error the signal
        // says Campaign Unavailable but the listener receives the empty string.
        failureListener.invoke(error);
    }

    /**
     * Collects the processor's inputs; only context is set through the constructor, the rest are
     * assigned as fields and the AdProcessor constructor rejects any that are left null.
     */
    public static final class Builder {

        public final Context context;
        public AppConfig appConfig;
        public AdListener adListener;
        public AdCache assetManager;
        public UnitConfig unitConfig;
        public MediatedAdsEventListener eventListener;


        public Builder(Context context) {
            this.context = context;
        }

    }

}
