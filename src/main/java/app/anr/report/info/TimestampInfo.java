/*
 * Supplies the crash timestamp as the current wall-clock time in epoch milliseconds, taken when
 * resolve is called rather than at construction; any other key gets the shared empty value.
 */
package app.anr.report.info;

import app.anr.report.InfoKey;
import crash.sdk.core.anr.report.value.InfoValue;
import crash.sdk.core.anr.report.value.NumberValue;

public final class TimestampInfo extends InfoProvider {

    public TimestampInfo() {
        super(InfoKey.CRASH_TIMESTAMP);
    }

    @Override
    public InfoValue resolve(InfoKey key) {
        switch (key) {
            case CRASH_TIMESTAMP:
                return new NumberValue(System.currentTimeMillis());
            default:
                return AppVersionInfo.EMPTY_VALUE;
        }
    }
}
