/*
 * Connects one native ad to the cache and to error reporting. Template loading, URL preloading and
 * cached byte or URI lookups are handed to the AdCache. Image errors go to the SDK's report sink
 * when an SDK instance exists. Prep listeners are kept per asset hash, and TemplatePrepListener
 * notifies and clears them on success, or on an error turned into a default-template success. A
 * static registry of instances is emptied when the SDK signals destroy.
 */
package app.velmetro;

import android.content.Context;
import android.net.Uri;

import app.anr.report.ReportSink;
import app.helpers.AdConfigHelper;
import app.logging.Logger;
import com.greedygame.core.GreedyGameAds;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import com.greedygame.core.network.model.responses.TemplateMeta;

import kotlin.collections.CollectionsKt;

import sdk.commons.AdBridge;
import sdk.commons.ErrorReporter;
import sdk.commons.PrepListener;
import sdk.commons.TemplateCallback;
import sdk.commons.models.AdConfig;
import sdk.commons.models.CacheRequest;
import sdk.core.callbacks.DestroyCallback;
import sdk.network.RequestController;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.concurrent.ConcurrentHashMap;

public final class TemplateVelmeTro implements AdBridge, ErrorReporter {

  private static final String TAG = "TMBridg";

  /**
   * Static and shared by every instance; DestroyListener empties it.
   */
  public static final Map<Integer, TemplateVelmeTro> INSTANCES = new LinkedHashMap<>();

  public static final DestroyListener DESTROY_LISTENER = new DestroyListener();

  // Clears the instance registry when the SDK is destroyed
  static {
    // Runs once at class initialization, so the registration is in place before any instance is
    // built.
    GreedyGameAds.Companion.addDestroyListener$greedygame_release(DESTROY_LISTENER);
  }

  public final Context context;

  public final AdCache cache;

  public final NativeMediatedAsset asset;

  public final Ad ad;

  public final AdConfig configHelper;

  /**
   * Keyed by asset hashCode; each value is a mutable list so more listeners can wait on the same
   * key.
   */
  public final ConcurrentHashMap<Integer, List<PrepListener>> listenersByKey = new ConcurrentHashMap<>();

  public final String unitId;

  public final Partner partner;

  /**
   * Volatile so a state written on the prep callback's thread is visible to readers on other
   * threads.
   */
  public volatile LoadState state = LoadState.INITIALIZED;


  public TemplateVelmeTro(Builder builder) {
    context = Objects.requireNonNull(builder.context);
    cache = Objects.requireNonNull(builder.cache);
    asset = Objects.requireNonNull(builder.asset);
    ad = Objects.requireNonNull(builder.ad);
    configHelper = AdConfigHelper.forAd(ad);
    unitId = Objects.requireNonNull(builder.unitId);
    partner = Objects.requireNonNull(builder.partner);
    // Seeds the key with the builder's listener in a mutable list that onSuccess can later clear.
    listenersByKey.put(asset.hashCode(), CollectionsKt.mutableListOf(Objects.requireNonNull(builder.listener)));
  }

  @Override
  public void reportImageError(Throwable throwable) {
    GreedyGameAds ads = GreedyGameAds.Companion.getINSTANCE$greedygame_release();
    // With no SDK instance or no sink, the error is dropped.
    if (ads != null) {
      ReportSink reporter = ads.c;
      if (reporter != null) {
        reporter.report(throwable, false, "imageprocess", ad.c);
      }
    }
  }

  @Override
  public void cacheUrls(List<String> urls) {
    cache.preload(urls);
  }

  @Override
  public byte[] getCachedBytes(String url) {
    return cache.getBytes(url);
  }

  @Override
  public Uri getCachedUri(String url) {
    return cache.getUri(url);
  }

  @Override
  public void loadTemplate(List<String> metas, String directive,
                           TemplateCallback callback) {
      // toList copies metas so later caller changes do not reach the request; a null list stays
      // null.
      CacheRequest request = new CacheRequest(metas != null ? CollectionsKt.toList(metas) : null, directive, RequestController.Priority.HIGH);
      TemplateCallbackAdapter cacheCallback = new TemplateCallbackAdapter(callback);
      cache.fetch(request, cacheCallback, AdCache.CacheType.TEMPLATE);
  }


  public enum LoadState {
    INITIALIZED, PROCESSING, SUCCESS, FAILURE
  }

  public final class TemplatePrepListener implements PrepListener {
    @Override
    public void onSuccess() {
      Logger.logDebug(TAG, "Template prep successful " + ad.c);
      List<PrepListener> list = listenersByKey.get(asset.hashCode());
      if (list != null) {
        for (PrepListener listener : list) {
          listener.onSuccess();
        }
      }
      // Clearing after the loop means each pending listener fires once; the empty list stays
      // mapped under the same key.
      if (list != null) {
        list.clear();
      }
      state = LoadState.SUCCESS;
    }

    @Override
    public void onError(String error) {
      Logger.logDebug(TAG, "Template prep failed " + ad.c + ' ' + error + " . Switching to default template");
      // Fall back to the default template and continue as a success
      ad.i = new TemplateMeta(null, null, 3, null);
      // Reusing onSuccess notifies the pending listeners and still ends with state SUCCESS.
      onSuccess();
    }
  }

  public static final class DestroyListener implements DestroyCallback {
    @Override
    public void onDestroy() {
      INSTANCES.clear();
    }
  }

  /**
   * The constructor throws NullPointerException if any of these fields, listener included, is
   * still null.
   */
  public static final class Builder {
    public final Context context;
    public AdCache cache;
    public NativeMediatedAsset asset;
    public Ad ad;
    public PrepListener listener;
    public String unitId;
    public Partner partner;

    public Builder(Context context) {
      this.context = context;
    }
  }

}
