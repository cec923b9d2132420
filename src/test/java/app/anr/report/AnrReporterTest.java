/*
 * Parks a named worker thread inside a known method, then hands an ANR event for that thread to an
 * AnrReporter. The reporter's sink lambda records the tag, the referrer and the non-fatal flag it
 * receives. It then fills an EnumMap from four info providers (version, device, stack and time)
 * the way a real sink would. The assertions then check each report value and the total key count.
 * Two latches pin the order: the worker must be blocked before the report is taken, and it is
 * released only after the report is done.
 */
package app.anr.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.os.Build;
import android.provider.Settings;

import com.monitor.core.anr.AnrEvent;
import com.monitor.core.util.Hashing;

import java.util.EnumMap;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.anr.report.info.AppVersionInfo;
import app.anr.report.info.DeviceInfo;
import app.anr.report.info.InfoProvider;
import app.anr.report.info.StackTraceInfo;
import app.anr.report.info.TimestampInfo;
import crash.sdk.core.anr.report.value.InfoValue;
import crash.sdk.core.anr.report.wrapper.ContextHolder;

/**
 * An ANR of a stuck thread reaches the sink, which builds the report from the info providers.
 */
@RunWith(RobolectricTestRunner.class)
public class AnrReporterTest {

    /**
     * Counted down by the test once reporting is finished, which lets the worker leave
     * stuckInWork.
     */
    private final CountDownLatch release = new CountDownLatch(1);
    /**
     * Counted down by the worker as it enters stuckInWork, so the test knows the thread is parked.
     */
    private final CountDownLatch stuck = new CountDownLatch(1);

    private void stuckInWork() throws InterruptedException {
        stuck.countDown();
        release.await();
    }

    @Test
    public void anrOfAThreadIsReportedWithVersionDeviceStackAndTime() throws Exception {
        Thread worker = new Thread(() -> {
            try {
                stuckInWork();
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }, "worker");
        worker.start();
        // Without this wait, the captured stack could miss stuckInWork, because the worker might
        // not have reached it yet.
        stuck.await();

        final Application app = RuntimeEnvironment.getApplication();
        // Gives Robolectric a known device ID, so the hashed AI5 value can be checked against
        // Hashing.hash of the same string.
        Settings.Secure.putString(app.getContentResolver(), Settings.Secure.ANDROID_ID, "a1b2c3");
        final Map<InfoKey, InfoValue> report = new EnumMap<>(InfoKey.class);
        final String[] sent = new String[3];
        // The time window that CRASH_TIMESTAMP must fall inside is bounded by this value and
        // `after`.
        long before = System.currentTimeMillis();
        new AnrReporter((throwable, nonFatal, tag, referrer) -> {
            sent[0] = tag;
            sent[1] = referrer;
            sent[2] = String.valueOf(nonFatal);
            for (InfoProvider provider : new InfoProvider[]{new AppVersionInfo(new ContextHolder(app)),
                    new DeviceInfo(app, false, tag), new StackTraceInfo(throwable), new TimestampInfo()}) {
                for (InfoKey key : provider.infoKeys) {
                    report.put(key, provider.resolve(key));
                }
            }
        }).onAnr(new AnrEvent(worker));
        long after = System.currentTimeMillis();
        // Release and join happen only after reporting, so the worker does not outlive the test.
        release.countDown();
        worker.join();

        assertEquals("report", sent[0]);
        assertEquals("", sent[1]);
        // The sink received nonFatal true. The report's IS_NON_FATAL below is false, because
        // DeviceInfo was built with false rather than with the sink's flag.
        assertEquals("true", sent[2]);
        assertEquals("1.0", report.get(InfoKey.APP_VERSION_NAME).toString());
        assertEquals("1", report.get(InfoKey.APP_VERSION_CODE).toString());
        assertEquals(Build.MODEL, report.get(InfoKey.PHONE_MODEL).toString());
        assertEquals(Build.VERSION.RELEASE, report.get(InfoKey.ANDROID_VERSION).toString());
        assertEquals(Hashing.hash("a1b2c3"), report.get(InfoKey.AI5).toString());
        assertEquals("android", report.get(InfoKey.PLATFORM).toString());
        assertEquals("false", report.get(InfoKey.IS_NON_FATAL).toString());
        assertEquals("report", report.get(InfoKey.TAG).toString());
        String stack = report.get(InfoKey.STACK_TRACE).toString();
        // The worker is parked at this point, so its stack shows both the thread's name and the
        // method it waits in.
        assertTrue(stack, stack.contains("worker") && stack.contains("stuckInWork"));
        long time = Long.parseLong(report.get(InfoKey.CRASH_TIMESTAMP).toString());
        assertTrue(time >= before && time <= after);
        // Twelve keys in total means the providers filled two keys beyond the ten whose values are
        // checked above.
        assertEquals(12, report.size());
    }
}
