/*
 * Sets up process-wide state at startup. onCreate fills static fields that other code reads as
 * shared globals: the application context, two preference stores, a main-thread handler, screen
 * size and density, and an interstitial ad loader. It also starts two ad SDKs, seeds default theme
 * colours on first launch and configures the global image loader. Order inside onCreate matters,
 * because appContext is assigned first and the preference lookups, ad loader, handler and screen
 * queries all read it. Until onCreate runs, the statics keep their initial values: null, an empty
 * Point, or density 1.0.
 */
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

import androidx.core.content.ContextCompat;

import com.greedygame.core.AppConfig;
import com.greedygame.core.GreedyGameAds;

import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.kabouzeid.appthemehelper.util.ColorUtil;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;

import app.player.common.helpers.InterstitialAdLoader;

public class MyApplication extends Application {
    /**
     * volatile so that a thread other than the one that ran onCreate sees the assigned handler.
     */
    public static volatile Handler mainHandler;
    /**
     * Filled in place by Display.getSize in onCreate; it stays 0 x 0 if no window manager or
     * display could be read.
     */
    public static Point screenSize = new Point();
    public static float screenDensity = 1.0f;
    public static SharedPreferences defaultPreferences;
    public static SharedPreferences equalizerPreferences;
    public static Context appContext;
    public static InterstitialAdLoader interstitialAdLoader = null;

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

        // A separate private preferences file named Equalizers, apart from the default preferences
        // above.
        equalizerPreferences = MyApplication.appContext.getSharedPreferences("Equalizers", MODE_PRIVATE);

        AppConfig appConfig = new AppConfig.Builder(this).withAppId(getString(R.string.sdkx_id)).build();
        GreedyGameAds.Companion.initWith(appConfig, null);
        // The listener ignores the status, and startup goes on without waiting for initialization
        // to complete.
        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus status) {
            }
        });

        // Built only after appContext is set, since it receives that context.
        interstitialAdLoader = new InterstitialAdLoader(appContext);
        // Theme defaults are written only on the first run (configured version below 1)
        SharedPreferences themePreferences = getSharedPreferences("[[jdoe_app-theme-helper]]", MODE_PRIVATE);
        boolean configured;
        // A missing key reads as -1, so the first launch writes version 1 and takes the seeding
        // branch; every later launch reads 1, fails 1 > 1 and keeps whatever colours are stored.
        if (1 > themePreferences.getInt("is_configured_version", -1)) {
            // commit writes synchronously, so the marker is stored before the default colours are
            // written.
            themePreferences.edit().putInt("is_configured_version", 1).commit();
            configured = false;
        } else {
            configured = true;
        }
        if (!configured) {
            SharedPreferences.Editor editor = getSharedPreferences("[[jdoe_app-theme-helper]]", MODE_PRIVATE).edit();
            int color = ContextCompat.getColor(this, R.color.md_black_1000);
            editor.putInt("primary_color", color);
            // The flag counts as true when absent, so on a first run the dark primary is derived
            // from the black primary shifted by factor 0.9.
            if (getSharedPreferences("[[jdoe_app-theme-helper]]", MODE_PRIVATE).getBoolean("auto_generate_primarydark", true)) {
                editor.putInt("primary_color_dark", ColorUtil.shiftColor(color, 0.9f));
            }
            editor.putInt("accent_color", ContextCompat.getColor(this, R.color.md_light_blue_A400));
            // values_changed gets the current time, and is_configured is stored in the same commit
            // as the colours.
            editor.putLong("values_changed", System.currentTimeMillis()).putBoolean("is_configured", true).commit();
        }


        // Bound to the main looper, so anything posted through it runs on the main thread
        // whichever thread posts it.
        mainHandler = new Handler(appContext.getMainLooper());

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
        // Display scale factor relative to 160 dpi, e.g. 2.0 on a 320 dpi screen.
        screenDensity = appContext.getResources().getDisplayMetrics().density;
        // The nophotos drawable shows both while an image loads and when a load fails, the view's
        // previous image is cleared before each load, and EXIF orientation is taken into account.
        DisplayImageOptions.Builder optionsBuilder = new DisplayImageOptions.Builder();
        optionsBuilder.considerExifParams(true);
        optionsBuilder.resetViewBeforeLoading(true);
        optionsBuilder.showImageOnLoading(R.drawable.nophotos);
        optionsBuilder.showImageOnFail(R.drawable.nophotos);
        optionsBuilder.delayBeforeLoading(0);
        DisplayImageOptions displayImageOptions = optionsBuilder.build();

        // Image loader setup: default display options, 480x800 memory cache size, pool of 5 threads
        ImageLoaderConfiguration.Builder configBuilder = new ImageLoaderConfiguration.Builder(getApplicationContext());
        configBuilder.defaultDisplayImageOptions(displayImageOptions);
        configBuilder.memoryCacheExtraOptions(480, 800);
        configBuilder.threadPoolSize(5);
        ImageLoaderConfiguration config = configBuilder.build();
        // The image loader has to be initialized once before getInstance() is used to display
        // images, and doing it here makes that happen at process start.
        ImageLoader.getInstance().init(config);


    }


}
