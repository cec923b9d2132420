/*
 * Supplies device and SDK fields for a report: phone model, Android release, a hash of the Android
 * ID under AI5, the fixed SDK_N and SDK_V strings, the platform name, and the non-fatal flag and
 * tag given to the constructor. Each value is computed when resolve is called, reading Build
 * fields and secure settings at that moment. Keys outside the eight registered in the constructor
 * get the shared empty value.
 */
package app.anr.report.info;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;

import com.monitor.core.util.Hashing;
import app.anr.report.InfoKey;
import crash.sdk.core.anr.report.value.BooleanValue;
import crash.sdk.core.anr.report.value.InfoValue;
import crash.sdk.core.anr.report.value.StringValue;

import java.util.Objects;

public final class DeviceInfo extends InfoProvider {

    public final Context context;
    public final Boolean nonFatal;
    public final String tag;

    public DeviceInfo(Context context, Boolean nonFatal, String tag) {
        super(
                InfoKey.PHONE_MODEL,
                InfoKey.ANDROID_VERSION,
                InfoKey.AI5,
                InfoKey.SDK_N,
                InfoKey.SDK_V,
                InfoKey.IS_NON_FATAL,
                InfoKey.TAG,
                InfoKey.PLATFORM
        );
        // Only tag is null-checked when the object is built.
        Objects.requireNonNull(tag);
        this.context = context;
        this.nonFatal = nonFatal;
        this.tag = tag;
    }

    @Override
    public InfoValue resolve(InfoKey key) {
        switch (key) {
            case AI5:
                // An empty Android ID is passed through unhashed, so an empty string is reported
                // rather than a hash; the settings value is read up to three times per call.
                return new StringValue(Objects.requireNonNull(
                        getAndroidId().length() > 0 ? Hashing.hash(getAndroidId()) : getAndroidId()));
            case PLATFORM:
                return new StringValue("android");
            case SDK_N:
                return new StringValue("0.0.86");
            case SDK_V:
                return new StringValue("3019");
            case PHONE_MODEL:
                return new StringValue(Build.MODEL);
            case ANDROID_VERSION:
                return new StringValue(Build.VERSION.RELEASE);
            case IS_NON_FATAL:
                assert nonFatal != null;
                return new BooleanValue(nonFatal);
            case TAG:
                return new StringValue(tag);
            default:
                return AppVersionInfo.EMPTY_VALUE;
        }
    }

    @SuppressLint("HardwareIds")
    public String getAndroidId() {
        assert context != null;
        return Settings.Secure.getString(
                context.getContentResolver(), Settings.Secure.ANDROID_ID
        );
    }
}
