/*
 * Kotlin function reference bound to an AdUnitController that performs its unit-click handling. A
 * click is ignored, with a debug log, when there is no current container or it is not clickable.
 * Otherwise S2S fills forward the click with the ad's openExternally flag, and the UII may be
 * shown. getName, getOwner and getSignature describe this reference to Kotlin reflection.
 */
package app.ads.nativeview;

import app.ads.sdk.nativeview.report.ReportItem;
import com.greedygame.core.mediation.FillType;
import com.greedygame.core.network.model.responses.Ad;
import com.greedygame.core.network.model.responses.Partner;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.FunctionReference;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KDeclarationContainer;
import app.logging.Logger;

public final class UnitClickHandler extends FunctionReference implements Function0 {
    public UnitClickHandler(AdUnitController controller) {
        // Arity 0 and the controller as bound receiver, which invoke reads back and casts.
        super(0, controller);
    }

    @Override
    public Unit invoke() {
        final AdUnitController controller = (AdUnitController) receiver;
        ReportItem container = controller.getAdContainer();
        if (container != null) {
            if (!container.clickable) {
                Logger.logDebug("AdUnitController", controller.unitConfig.name + " received click, but unit is not clickable");
            } else {
                Ad ad = container.ad;

                Partner partner = ad.f;
                // A null partner gives a null fill type, which every check below treats as not
                // S2S.
                FillType fillType = partner != null ? partner.fillType : null;

                boolean autoClick = ad.openExternally;

                if (fillType == FillType.S2S) {
                    controller.handleClick(autoClick);
                }

                // S2S with openExternally false runs handleClick(false) then showUii(false); S2S
                // with true runs only handleClick(true); any other fill type shows the UII only
                // when partnerImpressionOutsideUii is false.
                if ((fillType == FillType.S2S && !autoClick) || (fillType != FillType.S2S && !controller.partnerImpressionOutsideUii))
                    controller.showUii(false);


            }
        } else {
            Logger.logDebug("AdUnitController", "Got a unit click,but ad is null");
        }

        return Unit.INSTANCE;
    }

    @Override
    public final String getName() {
        return "handleUnitClick";
    }

    @Override
    public final KDeclarationContainer getOwner() {
        return Reflection.getOrCreateKotlinClass(AdUnitController.class);
    }


    @Override
    public final String getSignature() {
        return "handleUnitClick()V";
    }
}
