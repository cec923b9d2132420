/*
 * Runs one ad unit from load to refresh. It takes an ad from a shared per-unit queue or requests a
 * new one, fires impressions and clicks, opens the engagement screen, and refreshes by timer or on
 * demand. The controller registers in a shared ReportStore under its unit id, with a weak
 * reference to itself, and loads from that store's queue. Load results come back through
 * onAdContainerReady or onLoadError, which set the loading flags and notify the adContainer or
 * loadErrorState observers. The first impression can start a refresh timer. Closing the screen
 * under AUTO calls refreshAd, which reloads through loadAd, and after onDestroy the next loadAd
 * registers the unit again.
 */
package app.ads.nativeview

import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.os.Bundle
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import app.velmetro.ReportStore
import app.ads.clicks.AdUiiType
import app.ads.clicks.AdUnitType
import app.ads.mediation.listeners.AdLoadListener
import app.ads.nativeview.engagement.EngagementType
import app.ads.nativeview.listeners.AdUnitListener
import app.ads.nativeview.listeners.UiiCallbacks
import app.ads.nativeview.models.AdFormat
import app.ads.nativeview.models.AdUiiState
import app.ads.nativeview.models.AdUiiVisibility
import app.ads.nativeview.models.RefreshRequest
import app.ads.nativeview.models.ReportItem
import app.ads.tracking.requests.ImpressionUrlRequest
import app.ads.tracking.signals.AdInvalidDispatch
import app.ads.tracking.signals.ImpressionDispatch
import app.ads.tracking.signals.UiiCloseDispatch
import app.ads.tracking.signals.UiiOpenDispatch
import app.ads.uii.UiiManager
import app.ads.uii.listeners.AppDestroyListener
import app.common.IntervalTimer
import app.common.observable.Observable
import app.logging.Logger
import app.player.common.helpers.AppUtils
import app.sdk.listeners.LoadErrorHandler
import app.sdk.models.AdOrientation
import app.sdk.models.ImpressionEvent
import com.greedygame.core.GreedyGameAds
import com.greedygame.core.adview.modals.UnitConfig
import com.greedygame.core.signals.AdInvalidSignal
import com.greedygame.core.signals.ImpressionSignal
import com.greedygame.core.signals.UiiClickSignal
import com.greedygame.core.uii.GreedyGameActivity
import java.lang.ref.WeakReference
import java.util.ArrayDeque
import lib.mystique.ads.view.state.StateObservable

/**
 * Implements the load, load-error, engagement-screen and app-destroy callbacks, and is added as a
 * destroy listener when built, so SDK-wide destroy calls reach onDestroy.
 */
@Suppress("TooManyFunctions", "LargeClass")
class AdUnitController(@JvmField val unitConfig: UnitConfig) : AdUnitListener, AdLoadListener,
  UiiCallbacks, LoadErrorHandler,
  AppDestroyListener {

  /**
   * Holds the current ad. Observers are notified by explicit notifyObservers calls in
   * notifyAdLoaded and notifyLoadingState.
   */
  private var adContainer = Observable<ReportItem?>()

  private var loadErrorState = Observable<ImpressionEvent?>()
  /**
   * Holds a fresh EmptyHolder only while onDestroy notifies observers, and is reset to null right
   * after.
   */
  private var destroyObservable = Observable<EmptyHolder?>()
  /**
   * Gets a new RefreshRequest only under the MANUAL policy, so observers can start the reload
   * themselves.
   */
  private var refreshState = Observable<RefreshRequest?>()
  /**
   * Switches between OPEN and CLOSE in sendUiiOpenSignal and sendUiiCloseSignal.
   */
  private var uiiVisibility = Observable<AdUiiVisibility?>()
  private var uiiState = Observable<AdUiiState?>()
  /**
   * Notified with no value each time loadAd accepts a request.
   */
  private val loadingObservable = Observable<Any?>()
  /**
   * Set once loadAd passes its network and unit id checks; load time and impression time are both
   * measured from it.
   */
  private var loadStartTime = -1L
  /**
   * While true, loadAd turns new requests away; onLoadFailed, notifyAdLoaded and onDestroy clear
   * it.
   */
  private var isLoading = false
  private var isLoaded = false
  /**
   * Set by the open and close signal methods and read by onPartnerImpression.
   */
  private var isUiiOpen = false
  // Whether the last partner impression came while the uii was closed
  @JvmField var partnerImpressionOutsideUii = false
  /**
   * Created by fireImpression only while this is null, so one impression cycle has at most one
   * timer; onDestroy clears it so a later impression can start a new one.
   */
  @JvmField var refreshTimer: IntervalTimer? = null
  /**
   * AUTO reloads through loadAd on refresh, while MANUAL only publishes a RefreshRequest; the
   * policy also sets the init flag given to requestInit.
   */
  @JvmField var refreshPolicy = AdOrientation.AUTO

  /**
   * Cached by registerUnit. It is null before registration or after onDestroy, and loadAd
   * registers again when it is null.
   */
  @JvmField var registry: ReportStore? = null
  val stateObservable = StateObservable()

  /**
   * Registering at construction puts the controller in the store's map before its first load.
   */
  init {
    GreedyGameAds.addDestroyListener(this)
    registerUnit()
  }

  /**
   * Links the container back to this controller before publishing it. The load time is recorded
   * only for a positive duration; a start at 1000 and ready at 1450 records 450 ms.
   */
  override fun onAdContainerReady(container: ReportItem) {
    // Notify observers
    container.controller = this
    adContainer.value = container
    val duration = System.currentTimeMillis() - loadStartTime
    if (duration > 0) {
      unitConfig.metrics.loadTime = duration
    }
    notifyAdLoaded()
  }

  /**
   * Passes the partner flag and loadStartTime to c on the ad, then calls d; both calls are skipped
   * when there is no container.
   */
  fun handleClick(isPartnerClick: Boolean) {
    Logger.logDebug("AdUnitController", "Click Fired for ${getAdContainer()?.ad?.c}")
    if (isPartnerClick) {
      getAdContainer()?.ad?.c(true, loadStartTime)
    } else {
      getAdContainer()?.ad?.c(false, loadStartTime)
    }
    getAdContainer()?.ad?.d()
  }

  /**
   * Clears both flags so the next loadAd is not turned away as already loading, then sends the
   * error to loadErrorState observers.
   */
  fun onLoadFailed(error: ImpressionEvent?) {
    Logger.logDebug("AdUnitController", "Ad Loading failed ${unitConfig.unitId}")
    isLoading = false
    isLoaded = false
    loadErrorState.value = error
    loadErrorState.notifyObservers()
  }

  /**
   * Fires at most one impression per container, because impressionFired guards the signal and
   * every tracker URL. On the first impression, when a partner is required and no timer exists, a
   * refresh timer starts. Its interval is timeToFailure parsed from text, defaulting to 60000 and
   * raised to at least 30000: "12000" gives 30000, "90000" stays 90000, "abc" gives 60000. On a
   * repeat call, with a partner required and the ad loaded, the running timer is cancelled.
   */
  @Suppress("ComplexMethod", "LongMethod")
  fun fireImpression(isPartnerRequired: Boolean) {

    if (getAdContainer() != null && getAdContainer()?.impressionFired == false) {
      Logger.logDebug("AdUnitController", "GG Impression Fired for ${getAdContainer()?.ad?.c} for ${unitConfig.unitId}")

      //Adding duration of impression fired time
      unitConfig.metrics.impressionTime = System.currentTimeMillis() - loadStartTime
      // Missing values are sent as the literal text null.
      ImpressionDispatch(ImpressionSignal(
          sessionId = getAdContainer()?.ad?.c ?: "null",
          adType = getAdContainer()?.ad?.b ?: "null",
          customSignal = unitConfig.metrics)
      ).dispatch()
      getAdContainer()?.ad?.impressionTrackers?.forEach {
        val customParams = mutableMapOf<String, Any>()
        // Each tracker URL gets its own request with a fresh empty parameter map.
        ImpressionUrlRequest(it, customParams, 4).dispatch()
      }
      getAdContainer()?.impressionFired = true
      if (isPartnerRequired && refreshTimer == null) {
        Logger.logDebug("AdUnitController", "Starting timer for ${getAdContainer()?.ad?.c} ")
        //Estimated time to failure for this ad.
        var timeToFailure = getAdContainer()?.ad?.timeToFailure?.toLongOrNull() ?: 60000L
        // Do not allow lower than min refresh interval.
        timeToFailure = maxOf(30000L, timeToFailure)
        refreshTimer = RefreshTimer(this, timeToFailure, 1000L)
        refreshTimer?.start()
      }
    } else {
      Logger.logDebug("AdUnitController", "GG Impression already recorded for ${getAdContainer()?.ad?.c} for ${unitConfig.unitId}")
      if (isPartnerRequired && isLoaded) {
        // Cancel Timer
        refreshTimer?.cancel()
      }
    }
  }

  /**
   * Does nothing without a container or when the SDK instance's a() is null. For clickable ads it
   * first installs a UiiListener as the manager's listener and registers it for the local
   * uii-close broadcast, so onUiiClosed can fire later. Interstitials open the engagement activity
   * in interstitial mode and send only the open signal, with no click notify. Otherwise the
   * engagement type ordinal chooses the path: 0 needs a non-empty landing URL, and 1, 2, 5 and 6
   * open the activity directly. Any other type, a missing URL or a non-clickable ad only logs a
   * message.
   */
  fun showUii(isInterstitial: Boolean) {
    val unitType = AdUnitType.UNIT
    val clickType = AdUiiType.UII
    val container = getAdContainer()
    if (container != null) {
      GreedyGameAds.INSTANCE?.a()?.let {
        with(UiiManager.Holder.instance) {
          val config = unitConfig
          Logger.logDebug("UiiMngr", "ShowUII Called for ${config.unitId}")
          val message: String
          // Initialize and register for on close callback
          if (container.clickable) {
            val uiiListener = UiiListener(this@AdUnitController)
            listener = uiiListener
            // The receiver is registered before the branching, so it is in place on every
            // clickable path, including paths that end in a log message.
            LocalBroadcastManager.getInstance(context).registerReceiver(uiiListener, IntentFilter("uii-close"))

            // Start or warmup uii if interstitial. Do not send click signal or anything else yet.
            if (isInterstitial) {
              context.startActivity(Intent(context, GreedyGameActivity::class.java).apply {
                val bundle = Bundle().apply {
                  putParcelable("unit_confid", config)
                  putBoolean("mode_interstitial", true)
                }
                putExtra("bundle", bundle)
                // Android needs FLAG_ACTIVITY_NEW_TASK to start an activity from a context that is
                // not an Activity.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
              })
              sendUiiOpenSignal()
              return@let
            }
            val partner = container.ad.f
            when (EngagementType.resolve(partner?.fillType, partner?.b).ordinal) {
              0 -> {
                val url: String? = container.ad.landingUrl
                if (url != null && url.isNotEmpty()) {
                  // External opens send the EXTERNAL click type and no open signal, since no
                  // in-app screen starts.
                  if (container.ad.openExternally) {
                    //Send external click signal
                    notify(container, config, unitType, AdUiiType.EXTERNAL)
                    AppUtils.openUrl(context, url)
                    return@let
                  }
                  context.startActivity(Intent(context, GreedyGameActivity::class.java).apply {
                    val bundle = Bundle().apply {
                      putParcelable("unit_confid", config)
                    }
                    putExtra("bundle", bundle)
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                  })
                  sendUiiOpenSignal()
                  notify(container, config, unitType, clickType)
                  return@let
                }
                message = "[ERROR] Engagement url not available"
              }
              // Engagements shown inside the uii
              1, 2, 5, 6 -> {
                context.startActivity(Intent(context, GreedyGameActivity::class.java).apply {
                  val bundle = Bundle().apply {
                    putParcelable("unit_confid", config)
                  }
                  putExtra("bundle", bundle)
                  addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                })
                sendUiiOpenSignal()
                notify(container, config, unitType, clickType)
                return@let
              }

              else -> message = "No matched engagement for the Campaign"
            }
          } else {
            message = "Ad not a clickable unit"
          }
          // Logging for debugging purpose
          Logger.logDebug("UiiMngr", message)
        }
      }
    }
  }

  /**
   * putIfAbsent keeps any existing queue and the first controller registered for the unit id, so a
   * second controller with the same id replaces neither. When the store instance is null, registry
   * stays null and loadAd tries again on its next call.
   */
  fun registerUnit() {
    val store = ReportStore.instance
    registry = store
    if (store != null) {
      store.adQueue.putIfAbsent(unitConfig.unitId, ArrayDeque())
      store.controllers.putIfAbsent(unitConfig.unitId, WeakReference(this))
    }
  }

  // Public methods
  fun getAdContainer(): ReportItem? {
    return adContainer.value
  }

  fun loadedAd() = getAdContainer()

  /**
   * Used both for a newly arrived container and when loadAd finds the current ad still valid.
   */
  fun notifyAdLoaded() {
    Logger.logDebug("AdUnitController", "Ad Loaded Succesfully ${unitConfig.unitId}")
    isLoading = false
    isLoaded = true
    // Notify Observers
    adContainer.notifyObservers()
  }

  /**
   * Turns away overlapping calls and reuses the current ad when isAdValid holds. It fails early
   * when there is no network and the queue is empty, or when the unit id is empty. Otherwise it
   * locks the store, destroys the mediation entry for the current ad, removes that ad, and polls
   * the queue. Expired ads are dropped with an invalid signal until a live one goes to
   * notifyCache. With no usable ad it calls requestInit with the removed ad and an init flag that
   * is true only under MANUAL.
   */
  @Suppress("LongMethod", "ComplexMethod")
  fun loadAd() {

    // Check if currently loading
    if (isLoading) {
      Logger.logDebug("AdUnitController", "Already loading ad. Rejecting Request ${unitConfig.unitId}")
      return
    } else {
      isLoading = true
      // Observers hear from this only when a request is accepted.
      loadingObservable.notifyObservers()
    }

    if (registry == null) {
      registerUnit()
    }
    // A valid current ad ends the load here and is published again as loaded.
    if (isAdValid()) {
      Logger.logDebug("AdUnitController", "Current ad is valid for ${unitConfig.unitId}")
      notifyAdLoaded()
      return
    }

    // Check for internet connection; queued ads can still be served without it
    GreedyGameAds.INSTANCE?.a()?.context?.let { context ->
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
      // Fails only when the network is down and the unit's queue is null or empty as well.
      if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected) && registry?.adQueue?.get(unitConfig.unitId).isNullOrEmpty()) {
        onLoadFailed(ImpressionEvent.NO_INTERNET)
        return
      }
    }

    // Check for an empty unit id
    if (unitConfig.unitId.isEmpty()) {
      onLoadFailed(ImpressionEvent.EMPTY_UNIT_ID)
      return
    }

    // Cleared here; notifyAdLoaded sets it again once an ad is published.
    isLoaded = false

    GreedyGameAds.INSTANCE?.a()?.context?.let { context ->
      // Without internet only queued ads can be served
      val connectivityManager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
      val activeNetworkInfo: NetworkInfo? = connectivityManager.activeNetworkInfo
      if (!(activeNetworkInfo != null && activeNetworkInfo.isConnected)) {
        registry?.let { store ->
          if (store.adQueue[unitConfig.unitId].isNullOrEmpty()) {
            onLoadFailed(ImpressionEvent.NO_INTERNET)
            return
          }
        }
      }
      loadStartTime = System.currentTimeMillis()
      isLoading = true
      registry?.run {
        // If a() returns null at this point, the !! throws a NullPointerException.
        val config = GreedyGameAds.INSTANCE?.a()!!
        val unitConfig = this@AdUnitController.unitConfig
        val currOrientation = refreshPolicy
        // Locking on the store object means loads for all units that share this store run this
        // block one at a time.
        synchronized(this) {
          val unitId = unitConfig.unitId
          // Inside run, adContainer is the store's per-unit map, not this controller's observable.
          val currentAd = adContainer[unitId]
          if (currentAd != null) {
            val adId: String? = currentAd.ad?.c
            if (adId != null) {
              // The mediation entry is keyed by the current ad's c value and is destroyed before
              // it is removed.
              val mediationBase = mediationCache[adId]
              if (mediationBase != null) {
                // Destroy the mediation base of the current ad
                mediationBase.destroy()
                try {
                  mediationCache.remove(adId)
                } catch (ex: NullPointerException) {
                  Logger.logDebug("AdProvider", "NPE while removing mediation base from registry")
                }
                Logger.logDebug("AdProvider", "Current Ad for $unitId is now destroyed")
              } else {
                Logger.logDebug("AdProvider", "Current Ad for $unitId is null")
              }
            }
          }

          // The removed ad is kept and passed on to requestInit.
          val removedAd: ReportItem? = try {
            adContainer.remove(unitId)
          } catch (ex: NullPointerException) {
            // Error removing the current Ad.
            Logger.logDebug("AdProvider", "Could not remove current ad for " +
              unitId + " while destroying current ad")
            null
          }

          // Flag to control issue of init request
          var initRequest: Boolean? = null

          if (adQueue.containsKey(unitId)) {
            // Check if ad available and content of the unit is available.
            if (adQueue[unitId]?.peek() != null) {
              while (true) {
                val pendingAd = adQueue[unitId]?.poll()
                if (pendingAd == null) {
                  Logger.logDebug("AdProvider",
                    "Empty Ad Queue for unit $unitId. Doing Init")
                  // Reached once every queued ad has expired.
                  initRequest = currOrientation == AdOrientation.MANUAL
                  break
                } else {
                  // Check if AD has not expired yet
                  if (System.currentTimeMillis() > pendingAd.loadedAt + pendingAd.ttl) {
                    // Ad has expired. Now check for a new Ad.
                    Logger.logDebug("AdProvider",
                      "AdExpired ${pendingAd.ad?.c} " + "for Unit $unitId. Moving to next Ad")
                    pendingAd.ad?.run {
                      // Expired ads report missing values as empty strings, not the null text used
                      // in impression signals.
                      AdInvalidDispatch(AdInvalidSignal(
                          sessionId = c ?: "",
                          adType = b ?: "",
                          reason = "Ad Expired"), null
                      ).dispatch()
                    }
                  } else {
                    // Ad Found. Return the Ad
                    Logger.logDebug("AdProvider",
                      "Ad Found  ${pendingAd.ad?.c}" + ". Issuing success callback")


                    // Notify Impl about cache
                    notifyCache(pendingAd, unitId)
                    // Returning here skips requestInit, so the queued ad reaches the unit only
                    // through notifyCache.
                    return
                  }
                }
              }
            }
          }

          // Beyond this point ad is null. Ad request will be sent
          if (initRequest == null) {
            Logger.logDebug("AdProvider", "First Init Request $unitId. Doing Init")
            initRequest = (currOrientation == AdOrientation.MANUAL)
          }
          // Fall through block. Control reaches this portion if there is no ad to provide
          requestInit(removedAd,
            config,
            unitConfig,
            this@AdUnitController,
            initRequest)
        }
      }
    }
  }

  /**
   * Publishes the current ad again only when no load is running; a load in progress is left alone.
   */
  fun notifyLoadingState() {
    if (isLoading) {
      Logger.logDebug("AdUnitController", "Already Loading Ad. Rejecting loading current Ad ${unitConfig.unitId}")
      return
    } else {
      adContainer.notifyObservers()
      isLoading = false
    }
  }

  /**
   * Acts only on a container that is not yet destroyed, and first detaches it from this
   * controller. AUTO clears refreshing and reloads, so isAdValid fails and a new ad is fetched.
   * MANUAL clears refreshing and publishes a RefreshRequest for observers. Any other policy leaves
   * the container detached and does nothing more.
   */
  fun refreshAd() {
    // Force refresh current ad.
    if (getAdContainer() != null && getAdContainer()?.destroyed?.get() == false) {
      getAdContainer()?.controller = null
      when (refreshPolicy) {
        AdOrientation.AUTO -> {
          getAdContainer()?.refreshing = false
          Logger.logDebug("AdUnitController", "Loading ad on Refresh")
          loadAd()
        }
        AdOrientation.MANUAL -> {
          getAdContainer()?.refreshing = false
          refreshState.value = RefreshRequest()
          refreshState.notifyObservers()
          Logger.logDebug("AdUnitController", "Ready for Manual Refresh. Notifying Observers")
        }
        else -> {
        }
      }
    }
  }

  /**
   * Updates the visibility observers and the open flag before the dispatch, so a later partner
   * impression sees the screen as closed.
   */
  fun sendUiiCloseSignal() {
    uiiVisibility.value = AdUiiVisibility.CLOSE
    uiiVisibility.notifyObservers()
    isUiiOpen = false
    UiiCloseDispatch(UiiClickSignal(
        sessionId = getAdContainer()?.ad?.c ?: "null",
        actionType = "uii_close",
        adType = getAdContainer()?.ad?.b ?: "null")).dispatch()
  }

  fun sendUiiOpenSignal() {
    uiiVisibility.value = AdUiiVisibility.OPEN
    uiiVisibility.notifyObservers()
    isUiiOpen = true
    UiiOpenDispatch(ImpressionSignal(
        sessionId = getAdContainer()?.ad?.c ?: "null",
        actionType = "uii_open",
        adType = getAdContainer()?.ad?.b ?: "null")).dispatch()
  }

  /**
   * Cancels and drops the timer, clears the current ad and the store reference, and sends destroy
   * observers a holder that is reset once they have run.
   */
  override fun onDestroy() {
    refreshTimer?.cancelTimer()
    refreshTimer = null
    adContainer.value = null
    registry = null
    destroyObservable.value = EmptyHolder()
    isLoading = false
    destroyObservable.notifyObservers()
    destroyObservable.value = null
  }

  /**
   * Under AUTO, closing the screen calls refreshAd and so starts a reload through loadAd.
   */
  override fun onUiiClosed() {
    // Send Uii Close Signal
    sendUiiCloseSignal()
    uiiState.value = AdUiiState.CLOSED
    uiiState.notifyObservers()
    // Refresh uii on close.
    if (refreshPolicy == AdOrientation.AUTO) {
      refreshAd()
    }
  }

  override fun onUiiOpened() {
    // Send uii open signal
    sendUiiOpenSignal()
    uiiState.value = AdUiiState.OPENED
    uiiState.notifyObservers()
  }

  override fun onLeftApplication() {

    uiiState.value = AdUiiState.LEFT_APPLICATION
    uiiState.notifyObservers()
  }

  /**
   * Interstitial units publish CLICKED and then LEFT_APPLICATION. For a destroyed container only
   * a() on the ad is called, and no click is handled. The interstitial mediator name always counts
   * as a partner click; the other two listed names count only after a partner impression was
   * recorded on the container.
   */
  override fun onClick() {

    uiiState.value = AdUiiState.CLICKED
    uiiState.notifyObservers()
    if (unitConfig.adFormat == AdFormat.INTERSTITIAL) {
      uiiState.value = AdUiiState.LEFT_APPLICATION
      uiiState.notifyObservers()
    }

    if (getAdContainer() != null &&
        getAdContainer()?.destroyed?.get() == true) {
      getAdContainer()?.ad?.a()
      return
    }
    val mediator = getAdContainer()?.ad?.f?.b
    val isPartnerClick = (mediator == "admob_interstitial") || ((mediator == "admob"
        || mediator == "admob_banner") && (getAdContainer()?.partnerImpressionSent == true))
    // Handle Click
    handleClick(isPartnerClick)
  }

  /**
   * Records whether the screen was closed at that moment, then sends at most one partner
   * impression per container, guarded by partnerImpressionSent. The IMPRESSION state is published
   * on every call, repeats included.
   */
  override fun onPartnerImpression() {
    Logger.logDebug("AdUnitController", "Partner Impression Fired for ${getAdContainer()?.ad?.c} for ${unitConfig.unitId}")
    partnerImpressionOutsideUii = !isUiiOpen
    // Check if double impression
    if (getAdContainer() != null && getAdContainer()?.partnerImpressionSent == false) {
      getAdContainer()?.partnerImpressionSent = true
      if (getAdContainer() == null) {
        Logger.logDebug("AdUnitController", "Session Id is null. Not sending signal. Signal to be sent from mediation base")
      } else {
        ImpressionDispatch(ImpressionSignal(
            sessionId = getAdContainer()?.ad?.c ?: "null",
            actionType = "partner_imp",
            adType = getAdContainer()?.ad?.b ?: "null",
            partner = getAdContainer()?.ad?.f?.b)).dispatch()
      }
    }
    uiiState.value = AdUiiState.IMPRESSION
    uiiState.notifyObservers()
  }

  /**
   * Errors reported through the load-error callback get the same handling as any other failed
   * load.
   */
  override fun onLoadError(error: ImpressionEvent?) {
    onLoadFailed(error)
  }

  /**
   * This function checks the validity of the current ad.
   *
   * @return Boolean indicating the current ads validity.
   */
  fun isAdValid(): Boolean {
    // True only when a container exists with refreshing set, and either the policy is not MANUAL
    // or the ad is at most 60000 ms old. Under MANUAL an ad loaded 70 s ago fails while one loaded
    // 30 s ago passes; under AUTO its age is ignored.
    return getAdContainer() != null &&
        getAdContainer()?.refreshing == true &&
        (
            getAdContainer()?.let {
              (System.currentTimeMillis() - it.loadedAt) > 60000
            } != true
                || (refreshPolicy != AdOrientation.MANUAL))
  }
}
