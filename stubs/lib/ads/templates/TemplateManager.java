package lib.ads.templates;

import android.content.Context;
import android.graphics.Typeface;
import com.greedygame.core.models.NativeMediatedAsset;
import com.greedygame.mystique2.models.Template;
import java.util.HashMap;
import java.util.Map;
import sdk.commons.AdBridge;
import sdk.commons.ErrorReporter;
import sdk.commons.PrepListener;

/**
 * Stand-in for the GreedyGame SDK's template manager: downloaded templates and their asset source.
 */
public class TemplateManager {
    public static String templatePath = "";

    public final Map<String, String> unitPathMap;
    public final Map<String, Template> templateModelsMap = new HashMap<>();
    public final AdBridge assetInterface;
    public Context context;
    public Typeface typeface;

    public TemplateManager(Builder builder, Object marker) {
        this.unitPathMap = builder != null ? builder.unitPathMap : new HashMap<>();
        this.assetInterface = builder != null ? builder.bridge : null;
        this.context = builder != null ? builder.context : null;
    }

    public static final class Builder {
        public final Context context;
        public AdBridge bridge;
        public ErrorReporter listener;
        public NativeMediatedAsset nativeAdAsset;
        public PrepListener prepListener;
        public HashMap<String, String> unitPathMap = new HashMap<>();

        public Builder(Context context) {
            this.context = context;
        }
    }
}
