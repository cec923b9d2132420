package app.video.ads.nativead;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdSize;

import app.video.ads.AdDataObserver;
import app.video.ads.AdWrapper;

/**
 * Stand-in for the ad-in-list library's row wrapper (banner rows among the rows): built with the
 * ad placement, it shows the wrapped list's rows and, as the ad SDK stand-in never fills, no ad rows.
 */
public class NativeAdHelper extends AdWrapper {
    public BannerViewBinder viewBinder;

    public static Builder newBuilder(Activity activity) {
        return new Builder();
    }

    public static class Builder {
        public final NativeAdHelper adapter = new NativeAdHelper();

        public Builder setAdCount(int adCount) {
            adapter.placement.adCount = adCount;
            return this;
        }

        public Builder setOffset(int offset) {
            adapter.placement.offset = offset;
            return this;
        }

        public Builder setInterval(int interval) {
            adapter.placement.interval = interval;
            return this;
        }

        public Builder setAdSize(AdSize adSize) {
            return this;
        }

        public Builder setAdUnitId(String adUnitId) {
            return this;
        }

        public Builder setAdapter(RecyclerView.Adapter<?> wrapped) {
            adapter.wrappedAdapter = wrapped;
            wrapped.registerAdapterDataObserver(new AdDataObserver(adapter, adapter.placement, adapter.adCache));
            return this;
        }

        public NativeAdHelper build() {
            return adapter;
        }
    }
}
