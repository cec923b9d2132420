package app.player.common.helpers;

import d.g.b.f.a.s;

/**
 * NativeAdRenderer registers this on the object from nativeAd.k(). Its a() override takes no
 * action.
 */
public final class NativeAdEmptyCallback extends s.a_2 {
    @Override
    public void a() {}
}
