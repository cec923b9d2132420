/*
 * Turns a bid response for one ad unit into prepared ads, one ad at a time. onSuccess stores the
 * response and appends its ads to adQueue, then prepareNextAd takes the next ad that has a
 * campaign id and hands it to a lazily built AdProcessor. The processor reports back through
 * AdPreparedCallback or PreparationFailedCallback, and both call prepareNextAd again, so the queue
 * drains in a chain of callbacks. A prepared ad becomes the unit's active ad or waits in the
 * provider's per-unit queue. When the queue runs dry, or init fails, the provider is told the unit
 * is finished.
 */
package app.ads.nativeview;

import android.os.CountDownTimer;
import android.text.TextUtils;

import app.ads.core.helper.SdkHelper;
import app.ads.core.mediation.events.MediatedAdsEventListener;
import app.ads.core.nativeview.format.AdFormat;
import app.ads.core.nativeview.model.ReportItem;
import app.ads.core.nativeview.provider.AdProviderCallback;
import app.ads.core.network.ResponseListener;
import app.velmetro.AdProcessor;
import app.ads.core.processing.AdProvider;
import app.ads.platform.services.play.version.VersionInfo;
import base.sdk.ads.display.settings.AdOrientation;
import base.sdk.ads.lifecycle.DestroyListener;
import base.sdk.ads.network.request.call.AdCallback;
import base.sdk.ads.network.request.call.AdRequest;
import base.sdk.ads.network.request.response.AdResponse;
import base.sdk.common.AdException;
import app.logging.Logger;
import app.player.common.helpers.AppUtils;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.adview.modals.UnitConfig;
import com.greedygame.core.models.BidModel;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.BidResponse;
import com.greedygame.core.network.model.responses.Partner;

import java.io.File;
import java.net.HttpURLConnection;
import java.util.ArrayDeque;
import java.util.List;

import kotlin.Lazy;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;

/**
 * Acts as the response listener for the bid request and as a destroy listener, registering itself
 * with the SDK in the constructor.
 */
public final class RequestController implements ResponseListener<BidModel, BidResponse>, DestroyListener {

    /**
     * Holds the app config passed to the controller
     */
    public final AppConfig appConfig;

    /**
     * Holds the specific config about the position the controller is designated
     */
    public final UnitConfig unitConfig;

    /**
     * Built only on first use in prepareNextAd and then reused for every ad; its ad, path and
     * listeners are overwritten before each preparation.
     */
    public final Lazy<AdProcessor> processor$delegate;

    /**
     * Holds the current request object for init
     */
    public AdRequest request;

    /**
     * A reference to {@link CountDownTimer} which keeps track of the request.
     * It is cancelled once a response or failure arrives.
     */
    public CountDownTimer timer;

    /**
     * Receives the prepared ads and the init results for the unit.
     */
    public final AdProviderCallback adProvider;

    /**
     * Ads from bid responses that still wait for preparation, consumed from the head by
     * prepareNextAd and cleared by onDestroy.
     */
    public ArrayDeque<Ad> adQueue;

    /**
     * BidResponse object gets stored here on succesful fetching.
     * Used to decide whether prepared ads are loaded manually or automatically.
     */
    public BidResponse bidResponse;

    /**
     * Passed to the processor builder as its event listener.
     */
    public final MediatedAdsEventListener mediatedAdsEventListener;

    /**
     * Log tag of this controller
     */
    public final String tag;

    /**
     * Public constructor for {@link RequestController} which needs a variety
     * of inputs for being configured.
     *
     * @param appConfig                 {@link AppConfig} model from the sdk
     * @param unitConfig                {@link UnitConfig} model for specific ad units passed to SDK during configuration
     * @param adProvider                receiver of the prepared ads
     * @param mediatedAdsEventListener  listener passed on to the ad processor
     */
    public RequestController(AppConfig appConfig, UnitConfig unitConfig,
        AdProviderCallback adProvider,
        MediatedAdsEventListener mediatedAdsEventListener) {
        this.appConfig = appConfig;
        this.unitConfig = unitConfig;
        this.adProvider = adProvider;
        this.mediatedAdsEventListener = mediatedAdsEventListener;
        // Registers this controller so that onDestroy runs when the SDK is destroyed.
        GreedyGameAds.k.addDestroyListener$greedygame_release(this);

        // Includes the unit id, so unit "u1" logs under "InitHandler u1".
        tag = "InitHandler " + unitConfig.unitId;
        adQueue = new ArrayDeque<>();

        // Zero-argument function whose invoke builds the processor from the captured configs; it
        // runs only when the lazy value is first read.
        class ProcessorFactory extends Lambda<AdProcessor> implements Function0<AdProcessor> {
            ProcessorFactory() {
                super(0);
            }

            /**
             * Builds the processor lazily.
             *
             * @throws AdException if any of the required config objects is unavailable
             */
            @Override public AdProcessor invoke() {
                AdProcessor.Builder processorBuilder = new AdProcessor.Builder(appConfig.context);
                processorBuilder.appConfig = appConfig;
                processorBuilder.adListener = appConfig.adListener;
                processorBuilder.assetManager = appConfig.a();
                processorBuilder.unitConfig = unitConfig;
                processorBuilder.eventListener = mediatedAdsEventListener;
                // All four inputs are required; because the build is lazy, the AdException
                // surfaces from the getValue call in prepareNextAd rather than from the
                // constructor.
                if (processorBuilder.unitConfig == null || processorBuilder.appConfig == null
                        || processorBuilder.adListener == null || processorBuilder.assetManager == null) {
                    Logger.logDebug("AdProcessor", "[ERROR] Need all the objects to construct");
                    throw new AdException(null, 1);
                }
                Logger.logDebug("AdProcessor", "Created for unit Id " + processorBuilder.unitConfig.unitId);

                return new AdProcessor(processorBuilder);
            }
        }

        // The controller keeps only the Lazy holder, so creating a controller does not build a
        // processor.
        processor$delegate = AppUtils.lazyValue(new ProcessorFactory());
    }

    /**
     * Function that handles the Success Case of GG Init Call
     */
    @Override
    public void onSuccess(AdCallback<BidModel, BidResponse> callback, AdResponse<BidResponse> response) {
        String message;

        // The request and timer are cleared before the body is inspected, so every outcome of the
        // response starts with the timer stopped.
        request = null;
        cancelTimer();

        // A 204 status and a missing body both end init with the same failure message.
        if (response.statusCode == HttpURLConnection.HTTP_NO_CONTENT || response.body == null) {
            message = "Init Failed due to invalid response or no content";
        } else {
            Logger.logDebug(tag, "init Success");
            BidResponse body = response.body;
            // Stored before the ads are checked, so AdPreparedCallback can read its orientation
            // flag.
            bidResponse = body;
            if (body == null) {
                prepareNextAd();
                return;
            }
            // A null ad list still runs prepareNextAd on whatever is already queued; if nothing is
            // queued, the unit is simply finished with no failure reported.
            List<Ad> ads = body.a;
            if (ads == null) {
                prepareNextAd();
                return;
            }
            if (!ads.isEmpty()) {
                // Appended behind ads already waiting: with one ad left over and three new ones,
                // four are queued and the older one is prepared first.
                adQueue.addAll(ads);
                prepareNextAd();
                return;
            }
            // Only an empty, non-null list reaches the failure path here.
            message = "No valid ads where available to serve";
        }
        handleInitFailure(message);
    }

    /**
     * Reports the message to the provider and then finishes the unit; adProvider must be an
     * AdProvider for these casts to succeed.
     */
    public final void handleInitFailure(String message) {
        Logger.logDebug(tag, "init Failed " + message);
        AdProvider adProvider = (AdProvider) this.adProvider;
        UnitConfig unitConfig = this.unitConfig;
        adProvider.reportFailure(message);
        adProvider.finishUnit(unitConfig);
    }

    /**
     * Each call prepares at most one ad, and every branch ends in exactly one of four outcomes:
     * the unit is finished, assets are downloaded, mediation is set up, or the processor's
     * handleFailure is called.
     */
    public final void prepareNextAd() {
        Ad nextAd;
        String failure;
        boolean partnerAvailable = true;
        // An empty queue means every ad has been handled, so the unit is finished.
        if (this.adQueue.isEmpty()) {
            ((AdProvider) adProvider).finishUnit(unitConfig);
            return;
        }
        // Skip ads without a campaign id
        while (true) {
            // poll returns null once the queue is exhausted, which ends the loop; for a queue of
            // an ad with a null id followed by an ad with id "c1", the first is discarded and the
            // second is chosen.
            nextAd = this.adQueue.poll();
            if (nextAd == null) {
                break;
            }
            String queuedCampaignId = nextAd.b;
            if ((queuedCampaignId == null || queuedCampaignId.length() <= 0) ? false : true) {
                break;
            }
        }
        // Every remaining ad lacked a campaign id, so nothing can be prepared and the unit is
        // finished.
        if (nextAd == null) {
            ((AdProvider) adProvider).finishUnit(unitConfig);
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Preparing ad ");
        sb.append(nextAd.c);
        Logger.logDebug(tag, sb.toString());

        // The first call runs the ProcessorFactory and may throw AdException.
        AdProcessor adProcessor = (AdProcessor) processor$delegate.getValue();
        String campaignId = nextAd.b;
        // The campaign directory is the storage base path joined with the campaign id, for example
        // base "/data" and id "c1" give "/data/c1".
        String absolutePath = new File(SdkHelper.Companion.INSTANCE.storageBasePath, campaignId).getAbsolutePath();
        // New callbacks bound to this controller are attached for each ad, and both of them lead
        // back into prepareNextAd.
        AdPreparedCallback adPreparedCallback = new AdPreparedCallback(this);
        PreparationFailedCallback preparationFailedCallback = new PreparationFailedCallback(this);

        adProcessor.successListener = adPreparedCallback;
        adProcessor.failureListener = preparationFailedCallback;
        adProcessor.ad = nextAd;
        adProcessor.campaignBasePath = absolutePath;
        if (TextUtils.isEmpty(nextAd.b)) {
            failure = "Campaign Id is not valid";
        } else {
            String sessionId = nextAd.c;
            // Field c acts as the session id; a null or empty value fails the ad with "Session Id
            // Not Available".
            if (!(sessionId == null || sessionId.length() == 0)) {
                StringBuilder preparingMessage = new StringBuilder();
                preparingMessage.append("Preparing ad ");
                preparingMessage.append(nextAd.c);
                Logger.logDebug("AdProcessor", preparingMessage.toString());
                Partner partner = nextAd.f;
                // Without a partner, both resolver inputs are null.
                AdFormat adFormat =
                        AdFormat.resolver.resolve(partner != null ? partner.fillType : null, partner != null ? partner.b : null);
                // Dispatch on the ordinal of the resolved format
                switch (adFormat.ordinal()) {

                    // For a native S2S ad, assets are downloaded only when the native asset has a
                    // headline; otherwise the ad fails through the shared call at the end.
                    case 1:
                        // S2S native campaign
                        Logger.logDebug("AdProcessor", "Configuring S2S Campaign");
                        Ad s2sAd = adProcessor.ad;
                        NativeMediatedAsset nativeMediatedAsset = s2sAd.nativeAsset;
                        // This copy is done before hasHeadline() is checked.
                        nativeMediatedAsset.landingUrl = s2sAd.landingUrl;
                        if (nativeMediatedAsset.hasHeadline()) {
                            Ad ad = adProcessor.ad;
                            adProcessor.downloadNativeAssets(ad.nativeAsset);
                            return;
                        } else {
                            failure = "Native Mediated Asset is null";
                        }
                        break;
                    // The mediation branches call handleFailure themselves and return, so they
                    // bypass the shared failure call at the end.
                    case 2:case 3:case 4:
                        // Admob mediation
                        if (!adProcessor.appConfig.adMobEnabled) {
                            adProcessor.handleFailure("Partner not enabled for monetization");
                            partnerAvailable = false;
                        } else {
                            boolean admobFound;
                            // The Mobile Ads SDK is only looked up for a high enough Play Services version
                            if (VersionInfo.playServicesVersion >= 12451000) {
                                try {
                                    // The class lookup only probes whether the partner SDK is on
                                    // the classpath; a missing class counts as not found.
                                    Class.forName("com.google.android.gms.ads.MobileAds");
                                    admobFound = true;
                                } catch (ClassNotFoundException e) {
                                    Logger.logDebug("PlyHlpr",
                                            "[ERROR] ClassNotFoundException com.google.android.gms.ads.MobileAds");
                                    admobFound = false;
                                }
                            } else {
                                admobFound = false;
                            }
                            if (!admobFound) {
                                adProcessor.handleFailure("Admob sdk not found");
                                partnerAvailable = false;
                            }
                        }

                        // Mediation is set up only when the partner is enabled and its SDK class
                        // was found.
                        if (partnerAvailable) {
                            adProcessor.setupMediation();
                            return;
                        }
                        return;
                    // When enabled, a missing SDK class breaks out to the shared failure call with
                    // "Mopub sdk not found"; when disabled, it fails directly.
                    case 5:
                        // Mopub mediation
                        if (adProcessor.appConfig.moPubEnabled) {
                            try {
                                Class.forName("com.mopub.nativeads.MoPubNative");
                            } catch (ClassNotFoundException e) {
                                Logger.logDebug("PlyHlpr",
                                        "[ERROR] ClassNotFoundException com.mopub.nativeads.MoPubNative");
                                partnerAvailable = false;
                            }

                            if (!partnerAvailable) {
                                failure = "Mopub sdk not found";
                                break;
                            }
                            adProcessor.setupMediation();
                            return;
                        }
                        adProcessor.handleFailure("Partner not enabled for monetization");
                        return;
                    // Same enable and presence checks as the branch above, but without a Play
                    // Services version requirement.
                    case 6:case 7:case 8:
                        // Facebook mediation
                        if (!adProcessor.appConfig.audienceNetworkEnabled) {
                            adProcessor.handleFailure("Partner not enabled for monetization");
                            partnerAvailable = false;
                        } else {
                            boolean facebookFound;
                            try {
                                Class.forName("com.facebook.ads.NativeAd");
                                facebookFound = true;
                            } catch (ClassNotFoundException e) {
                                Logger.logDebug("PlyHlpr",
                                        "[ERROR] ClassNotFoundException com.facebook.ads.NativeAd");
                                facebookFound = false;
                            }
                            if (!facebookFound) {
                                adProcessor.handleFailure("Facebook sdk not found");
                                partnerAvailable = false;
                            }
                        }

                        if (partnerAvailable) {
                            adProcessor.setupMediation();
                            return;
                        }
                        return;
                    // Unlike the native S2S case, the landing url is not copied onto the asset
                    // before the headline check.
                    case 9:
                        // S2S interstitial campaign
                        Logger.logDebug("AdProcessor", "Configuring S2S Interstitial Campaign");
                        Ad interstitialAd = adProcessor.ad;
                        if (interstitialAd.nativeAsset.hasHeadline()) {
                            Ad preparedAd = adProcessor.ad;
                            adProcessor.downloadNativeAssets(preparedAd.nativeAsset);
                            return;
                        } else {
                            failure = "Native Interstitial Asset is not valid";
                        }
                        break;
                    // Ordinal 10 and any ordinal not listed fail as "Invalid Response".
                    case 10:
                    default:
                        failure = "Invalid Response";
                        break;
                }
            } else {
                failure = "Session Id Not Available";
            }
        }
        // Shared failure path for the branches that break out of the switch or never reach it.
        adProcessor.handleFailure(failure);
    }

    @Override
    public void onFailure(AdCallback<BidModel, BidResponse> adCallback, AdResponse<String> adResponse, Throwable th) {
        StringBuilder sb = new StringBuilder();
        sb.append("init Failed ");
        Logger.logDebugWithError(tag, sb.toString(), th);
        cancelTimer();
        request = null;
        handleInitFailure("Init Failed due to invalid response or no content");
    }

    /**
     * Cancels a running timer if one exists and always leaves the field null.
     */
    public final void cancelTimer() {
        CountDownTimer countDownTimer = this.timer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        this.timer = null;
    }

    /**
     * The next ad is started before this failure is logged.
     */
    public final void handleAdPreparationFailure(String failureString) {
        prepareNextAd();
        StringBuilder sb = new StringBuilder();
        sb.append("Ad Prep Failed ");
        sb.append(failureString);
        Logger.logDebug(tag, sb.toString());
    }

    @Override
    public void onDestroy() {
        adQueue.clear();
        bidResponse = null;
    }

/**
 * Function reference that adapts handleAdPreparationFailure to a one-argument function for the
 * processor's failure listener; the name, owner and signature describe it to Kotlin reflection.
 */
class PreparationFailedCallback extends FunctionReference implements Function1 {

    @Override
    public final String getName() {
        return "onAdPreparationFailed";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RequestController.class);
    }

    @Override
    public final String getSignature() {
        return "onAdPreparationFailed(Ljava/lang/String;)V";
    }

    @Override
    public Object invoke(Object argument) {
        // The argument must be a String, and the receiver is the controller given to the
        // constructor.
        String failureString = (String) argument;
        ((RequestController) this.receiver).handleAdPreparationFailure(failureString);
        return Unit.INSTANCE;
    }

    /**
     * Reference to {@link RequestController#handleAdPreparationFailure(String)}, which moves on
     * to the next queued ad.
     *
     * @param requestController {@link RequestController} instance to trigger the call on
     */
    PreparationFailedCallback(RequestController requestController) {
        super(1, requestController);
    }
}

/**
 * Function reference that delivers a prepared ad to the provider and then continues with the next
 * queued ad.
 */
class AdPreparedCallback extends FunctionReference implements Function1 {
    @Override
    public final String getName() {
        return "onAdPrepared";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(RequestController.class);
    }

    @Override
    public final String getSignature() {
        return "onAdPrepared(Lcom/greedygame/core/network/model/responses/Ad;)V";
    }

    @Override
    public Object invoke(Object argument) {
        Ad ad = (Ad) argument;
        RequestController requestController = (RequestController) this.receiver;
        Partner partner = ad.f;
        // An ad without a partner or without partner.fillType is only logged and dropped, but preparation
        // still continues.
        if (partner == null || partner.fillType == null) {
            StringBuilder sb = new StringBuilder();
            sb.append("Fill type Invalid after ad prepared. ");
            Logger.logDebug(requestController.tag, sb.toString());
        } else {
            // The item starts with AUTO orientation, which is replaced just below.
            ReportItem reportItem = new ReportItem(ad, true, false, false, AdOrientation.AUTO, true);
            BidResponse currentResponse = requestController.bidResponse;
            AdOrientation orientation;
            // A stored response with flag b set gives MANUAL; a missing response or a false flag
            // gives AUTO.
            if (currentResponse != null && currentResponse.b) {
                orientation = AdOrientation.MANUAL;
            } else {
                orientation = AdOrientation.AUTO;
            }

            reportItem.orientation = orientation;
            reportItem.extras = ad.extras;
            AdProvider adProvider = (AdProvider) requestController.adProvider;
            UnitConfig unitModel = requestController.unitConfig;
            StringBuilder queueMessage;
            // If the unit already has an active ad, the new item waits in the unit's queue, and it
            // is dropped when no such queue exists; otherwise it becomes the active ad through
            // addActiveAd.
            if (adProvider.activeAds.containsKey(unitModel.unitId)) {
                queueMessage = new StringBuilder();
                queueMessage.append("Adding to queue for ");
                queueMessage.append(unitModel.unitId);
                queueMessage.append(" ad ");
                queueMessage.append(reportItem.ad.c);
                Logger.logDebug("AdProvider", queueMessage.toString());
                ArrayDeque<ReportItem> queue = adProvider.adQueues.get(unitModel.unitId);
                if (queue != null) {
                    queue.add(reportItem);
                }
            } else {
                queueMessage = new StringBuilder();
                queueMessage.append("Ad Queue Empty for ");
                queueMessage.append(unitModel.unitId);
                queueMessage.append(" adding to active and issuing callback");
                Logger.logDebug("AdProvider", queueMessage.toString());
                adProvider.addActiveAd(reportItem, unitModel.unitId);
            }
        }
        // Runs on both paths, so a dropped ad never stalls the queue.
        requestController.prepareNextAd();
        return Unit.INSTANCE;
    }

    /**
     * Constructor for the class to accept targeted {@link RequestController} object.
     *
     * @param requestController {@link RequestController} instance to trigger the function on
     */
    AdPreparedCallback(RequestController requestController) {
        super(1, requestController);
    }
}}
