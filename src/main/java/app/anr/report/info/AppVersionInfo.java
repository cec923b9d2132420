/*
 * Supplies the app's version name and version code for a report by asking the package manager
 * about the current package each time a key is resolved. A missing package manager, a failed
 * lookup or an unhandled key yields the shared empty string value, which the other providers also
 * return for keys they do not handle.
 */
package app.anr.report.info;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import com.monitor.core.util.Logger;
import app.anr.report.InfoKey;
import crash.sdk.core.anr.report.value.InfoValue;
import crash.sdk.core.anr.report.value.NumberValue;
import crash.sdk.core.anr.report.value.StringValue;
import crash.sdk.core.anr.report.wrapper.ContextHolder;

public final class AppVersionInfo extends InfoProvider {

    public static final AppVersionInfo instance = null;
    public static final InfoValue EMPTY_VALUE = new StringValue("");

    public final ContextHolder holder;

    public AppVersionInfo(ContextHolder holder) {
        super(InfoKey.APP_VERSION_NAME, InfoKey.APP_VERSION_CODE);
        this.holder = holder;
    }

    @Override
    public InfoValue resolve(InfoKey key) {
        PackageInfo info = null;
        PackageManager packageManager = holder.context.getPackageManager();
        if (packageManager != null) {
            try {
                // Flags of 0 request no optional data; because the lookup runs inside resolve,
                // fetching both keys queries the package manager twice.
                info = packageManager.getPackageInfo(holder.context.getPackageName(), 0);
            } catch (PackageManager.NameNotFoundException e) {
                // Only a missing package is logged; any other throwable is dropped without logging
                // and also leaves info null.
                Logger.logWarning("PacWrpr", "Failed to find PackageInfo for current App : "
                        + holder.context.getPackageName());
            } catch (Throwable e) {
                // any other failure is treated as missing package info
            }
        }
        if (info != null) {
            switch (key) {
                case APP_VERSION_NAME:
                    return new StringValue(info.versionName);
                case APP_VERSION_CODE:
                    return new NumberValue(info.versionCode);
                default:
                    return EMPTY_VALUE;
            }
        } else {
            return EMPTY_VALUE;
        }
    }
}
