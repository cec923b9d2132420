/*
 * Base type for report-field providers: each subclass registers the keys it serves when it is
 * constructed, and resolve computes the value for a single key.
 */
package app.anr.report.info;

import app.player.common.helpers.AppUtils;
import app.anr.report.InfoKey;
import crash.sdk.core.anr.report.value.InfoValue;

import java.util.List;

public abstract class InfoProvider {

    public final List<InfoKey> infoKeys;

    public InfoProvider(InfoKey... infoKeys) {
        this.infoKeys = AppUtils.arrayToList(infoKeys);
    }

    abstract public InfoValue resolve(InfoKey key);
}
