/*
 * Supplies the stack trace of the given throwable as a string value for the stack-trace key. The
 * trace is rendered again on every resolve call, and the key argument is ignored.
 */
package app.anr.report.info;

import android.text.TextUtils;

import app.anr.report.InfoKey;
import crash.sdk.core.anr.report.value.InfoValue;
import crash.sdk.core.anr.report.value.StringValue;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.Objects;

public final class StackTraceInfo extends InfoProvider {

    public final Throwable throwable;

    public StackTraceInfo(Throwable throwable) {
        super(InfoKey.STACK_TRACE);
        Objects.requireNonNull(throwable);
        this.throwable = throwable;
    }

    @Override
    public InfoValue resolve(InfoKey key) {
        String result;
        StringWriter writer = new StringWriter();
        PrintWriter printWriter = new PrintWriter(writer);
        // printStackTrace prints the cause chain too, each cause once, and stops at a cycle.
        throwable.printStackTrace(printWriter);
        result = writer.toString();
        printWriter.close();
        // An empty rendering falls back to the localized message, which can itself be null.
        if (TextUtils.isEmpty(result)) {
            result = Objects.requireNonNull(throwable).getLocalizedMessage();
        }
        return new StringValue(result);
    }
}
