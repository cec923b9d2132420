package galrito.indianvideoplayer.imagegallery;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.graphics.Point;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.view.Display;
import android.view.WindowManager;

import c.i.d.a_2;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

import d.g.b.f.a.o;
import d.g.b.f.a.y.b_2;
import d.g.b.f.a.y.c_2;
import d.j.a.b.e_2;

import app.player.common.helpers.InterstitialAdLoader;

/**
 * Holds process-wide statics that are filled in onCreate. They are null, or at their initial
 * values, if read before that.
 */
public class MyApplication extends Application {
    public static volatile Handler mainHandler;
    public static Point screenSize = new Point();
    public static float screenDensity = 1.0f;
    public static SharedPreferences defaultPreferences;
    public static SharedPreferences equalizerPreferences;
    public static Context appContext;
    public static InterstitialAdLoader equalizerHelper = null;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onTerminate() {
        super.onTerminate();
    }

    @Override
    public void onCreate() {
        super.onCreate();
        appContext = getApplicationContext();
        MyApplication.defaultPreferences = PreferenceManager.getDefaultSharedPreferences(MyApplication.appContext);

        equalizerPreferences = MyApplication.appContext.getSharedPreferences("Equalizers", MODE_PRIVATE);

        AppConfig appConfig = new AppConfig.Builder(this).withAppId(getString(R.string.sdkx_id)).build();
        // The ad SDKs are started before the interstitial loader is created below. The status
        // callback ignores its result.
        GreedyGameAds.k.initWith(appConfig, null);
        o.a(this, new c_2() {
            @Override
            public void a(b_2 status) {
            }
        });

        equalizerHelper = new InterstitialAdLoader(appContext);
        // Theme defaults are written only on the first run (configured version below 1)
        SharedPreferences themePreferences = getSharedPreferences("[[jdoe_app-theme-helper]]", MODE_PRIVATE);
        boolean configured;
        // A missing key reads as -1, so a fresh install and any stored version below 1 both count
        // as unconfigured.
        if (1 > themePreferences.getInt("is_configured_version", -1)) {
            // commit() writes the marker synchronously, so the defaults below are applied at most
            // once, even if a later step fails.
            themePreferences.edit().putInt("is_configured_version", 1).commit();
            configured = false;
        } else {
            configured = true;
        }
        if (!configured) {
            SharedPreferences.Editor editor = getSharedPreferences("[[jdoe_app-theme-helper]]", MODE_PRIVATE).edit();
            int color = a_2.b(this, R.color.md_black_1000);
            editor.putInt("primary_color", color);
            // Defaults to true when unset, so on first run the dark primary is derived from the
            // black primary with a factor of 0.9f.
            if (getSharedPreferences("[[jdoe_app-theme-helper]]", MODE_PRIVATE).getBoolean("auto_generate_primarydark", true)) {
                editor.putInt("primary_color_dark", d.i.a.b_2.q(color, 0.9f));
            }
            editor.putInt("accent_color", a_2.b(this, R.color.md_light_blue_A400));
            editor.putLong("values_changed", System.currentTimeMillis()).putBoolean("is_configured", true).commit();
        }


        // Bound to the main looper, so posted work runs on the UI thread.
        mainHandler = new Handler(appContext.getMainLooper());

        // screenSize stays (0,0) if the window service or display is unavailable, or if the lookup
        // throws.
        try {
            WindowManager wm = (WindowManager) MyApplication.appContext.getSystemService(Context.WINDOW_SERVICE);
            if (wm != null) {
                Display display = wm.getDefaultDisplay();
                if (display != null) {
                    display.getSize(screenSize);
                }
            }
        } catch (Exception e) {

        }
        // Replaces the 1.0f fallback. It is read outside the try block, so a failure here is not
        // caught.
        screenDensity = appContext.getResources().getDisplayMetrics().density;
        d.j.a.b.c_2.b_2 optionsBuilder = new d.j.a.b.c_2.b_2();
        optionsBuilder.m = true;
        optionsBuilder.g = true;
        optionsBuilder.a = R.drawable.nophotos;
        optionsBuilder.c = R.drawable.nophotos;
        optionsBuilder.l = 0;
        d.j.a.b.c_2 displayImageOptions = optionsBuilder.a();

        // Image loader setup: default display options, 480x800 memory cache size, pool of 5 threads
        e_2.b_2 configBuilder = new e_2.b_2(getApplicationContext());
        configBuilder.n = displayImageOptions;
        configBuilder.b = 480;
        configBuilder.c = 800;
        // The warning is logged only if custom executors were already set. The thread pool size is
        // still set to 5 afterwards.
        if (configBuilder.d_5 != null || configBuilder.e != null) {
            d.j.a.c.c_2.c(5, null,
                    "threadPoolSize(), threadPriority() and tasksProcessingOrder() calls can overlap taskExecutor() and taskExecutorForCachedImages() calls.");
        }
        configBuilder.h = 5;
        e_2 config = configBuilder.a();
        d.j.a.b.d_2.c().d(config);


    }


}
