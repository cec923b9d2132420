package app.ads.views;

import android.content.Context;
import com.greedygame.mystique2.models.Template;
import java.util.HashMap;
import java.util.Map;
import lib.ads.commons.TemplateListener;
import sdk.commons.AdBridge;

/**
 * Stand-in for the GreedyGame SDK's registry of downloaded templates.
 */
public class TemplateRegistry {
    public static String templatePath = "";
    public static final TemplateRegistry shared = new TemplateRegistry();

    public final Map<String, Template> templates = new HashMap<>();
    public Context context;
    public AdBridge assetInterface;
    public String templateUrl = "";
    public TemplateListener listener;

    public static final class RegistryHolder {
        public static final RegistryHolder INSTANCE = new RegistryHolder();
        public static final TemplateRegistry registry = shared;
    }

    public static final class Holder {
        public static final TemplateRegistry INSTANCE = shared;
    }
}
