/*
 * Builds the view for a loaded native ad and places it in the ad view. When the loaded ad names a
 * template that the template manager knows, a MystiqueView is built from that template. Otherwise
 * a bundled layout is picked from the resolved width, height and aspect ratio, filled with the
 * ad's headline, description, call to action and icon, coloured from a palette taken from the
 * cached icon, and wrapped according to the mediation type. The view is attached on the main
 * thread, either directly or by posting to the main looper, and the unit's render metrics are
 * recorded. If no view results, the unit's state becomes NO_FILL and its observers are notified.
 */
package app.ads.nativeview

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import app.ads.sdk.render.NativeAdRenderer
import app.ads.sdk.render.RedirectClickListener
import app.ads.sdk.util.AdUtils

import com.greedygame.core.GreedyGameAds
import com.greedygame.core.adview.GGAdview
import com.greedygame.core.mediation.GGButton
import com.greedygame.mystique2.models.Template

import galrito.indianvideoplayer.imagegallery.R

import lib.graphics.color.palette.PaletteExtractor
import lib.mystique.ads.view.AttachViewRunnable
import lib.mystique.ads.view.listener.AdViewCallback
import lib.mystique.ads.view.state.AdState
import lib.mystique.core.ResourceNameUtils
import lib.mystique.core.ViewUtils
import lib.mystique.core.log.Logger
import lib.mystique.template.AdViewWrapper
import lib.mystique.template.AlternateViewWrapper
import lib.mystique.template.DefaultViewWrapper
import lib.mystique.template.MystiqueView
import lib.mystique.template.NetworkViewWrapper

/**
 * Implements a plain () -> Unit, so the task can be handed to anything that calls a function
 * object. The adView supplies the size limits read by the fallback layout, while callback is the
 * view the result is attached to.
 */
class NativeAdRenderTask(
    val unitController: AdUnitController,
    val adView: GGAdview,
    val callback: AdViewCallback,
) : () -> Unit {

    /**
     * Reads the loaded ad from unitController on every call, so it must run after an ad has
     * loaded; the non-null assertion on the ad throws a NullPointerException otherwise. The click
     * handler is given whole to a template view, but in the fallback layout it is attached to each
     * clickable child view.
     */
    override fun invoke() {
        val unifiedPropertyBuilder = NativeAdRenderer.Holder.instance

        val tempView = adView
        val controller = unitController
        val unitConfig = controller.unitConfig
        // A missing template name becomes an empty string, which sends the ad down the fallback
        // layout branch.
        val templateName = controller.loadedAd()?.ad?.i?.name ?: ""
        val networkName = controller.loadedAd()?.ad?.f
        val ad = controller.loadedAd()?.ad!!

        val unifiedControllerClickListener =
            AdClickHandler(unitController)
        val unifiedMystiqueListeners =
            MystiqueRenderListener(this)

        // The template branch is taken only when the name is non-empty and is a key of the
        // template manager's model map; every other case builds a bundled layout.
        val mystiqueView: MystiqueView? =
        if (templateName.isNullOrEmpty().not() && unifiedPropertyBuilder.templateManager.templateModelsMap.containsKey(templateName)) {
            // A template is available for this ad, so the view is built from it
            val templateManager = unifiedPropertyBuilder.templateManager
            val mediationType = AdUtils.getMediationType(networkName)
            val adData = AdUtils.toAdData(ad)
            if (templateName.isNotEmpty() && templateManager.templateModelsMap.containsKey(templateName)) {
                val context = templateManager.context
                val template: Template = templateManager.templateModelsMap[templateName]!!
                MystiqueView(
                    unitConfig.b,
                    template,
                    templateManager.assetInterface,
                    adData,
                    unifiedMystiqueListeners,
                    mediationType,
                    unifiedControllerClickListener,
                    templateManager.typeface,
                    context
                ).also {
                    // The template is inflated right away, so the view is complete before it is
                    // attached further down.
                    it.inflateTemplate()
                }
            } else {
                null
            }
        } else {
            // Start time for the fallback branch. The time taken stored on the view is measured
            // from here, so it covers palette extraction, inflation, binding and wrapping.
            val requestTime = System.currentTimeMillis()
            // Colors of the fallback layout are taken from the cached icon
            var styleNull = BitmapFactory.decodeFile(
                unifiedPropertyBuilder.assetManager?.getCachedPath(ad.nativeAsset.iconUrl
                    ?: "").toString()
            )?.let { PaletteExtractor.extract(it) }
            val inflater = LayoutInflater.from(tempView.context)

            val displayMetrics = unifiedPropertyBuilder.context?.resources?.displayMetrics


            // Without a configured size, the area defaults to full width and wrapped height. A
            // configured zero is treated the same way just below.
            val configuredWidth = unitConfig.size?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
            val configuredHeight = unitConfig.size?.height ?: ViewGroup.LayoutParams.WRAP_CONTENT


            val width = if (configuredWidth == 0) {
                ViewGroup.LayoutParams.MATCH_PARENT
            } else configuredWidth
            val height = if (configuredHeight == 0) {
                ViewGroup.LayoutParams.WRAP_CONTENT
            } else
                configuredHeight


            // A wrapped height is replaced by the view's maximum height when that is at least
            // 50dp, and by 250dp otherwise, so adHeight is never WRAP_CONTENT after this. For
            // example, an adsMaxHeight of 30dp yields 250dp, not 30dp.
            val adHeight = if (height == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (tempView.adsMaxHeight > 0) {
                    val maxH = tempView.adsMaxHeight
                    val metrics = unifiedPropertyBuilder.context?.resources?.displayMetrics

                    if (maxH >= AdUtils.dpToPx(50, metrics)) {
                        tempView.adsMaxHeight
                    } else {
                        AdUtils.dpToPx(250, displayMetrics)
                    }
                } else {
                    AdUtils.dpToPx(250, displayMetrics)
                }
            } else height

            // A wrapped width takes the view's maximum width when that is at least 100dp. A
            // smaller or unset maximum leaves MATCH_PARENT, and the next width step keeps it,
            // because the same 100dp test fails again.
            val adWidth = if (width == ViewGroup.LayoutParams.WRAP_CONTENT) {
                if (tempView.adsMaxWidth > 0) {

                    val maxW = tempView.adsMaxWidth
                    val metrics = unifiedPropertyBuilder.context?.resources?.displayMetrics

                    if (maxW >= AdUtils.dpToPx(100, metrics)) {
                        tempView.adsMaxWidth
                    } else {
                        ViewGroup.LayoutParams.MATCH_PARENT
                    }

                } else {
                    ViewGroup.LayoutParams.MATCH_PARENT
                }
            } else {
                width
            }
            // A MATCH_PARENT height is capped to adsMaxHeight only when that maximum is at least
            // 50dp. Otherwise it stays MATCH_PARENT, a negative constant, and is handled by the
            // non-positive branch of the layout choice.
            val finalAdHeight = if (adHeight == ViewGroup.LayoutParams.MATCH_PARENT) {
                if (tempView.adsMaxHeight > 0) {

                    val maxH = tempView.adsMaxHeight
                    val metrics = unifiedPropertyBuilder.context?.resources?.displayMetrics

                    if (maxH >= AdUtils.dpToPx(50, metrics)) {
                        tempView.adsMaxHeight
                    } else {
                        adHeight
                    }

                } else {
                    adHeight
                }
            } else {
                adHeight
            }
            // A width that is still MATCH_PARENT here comes from the default, a configured zero or
            // an explicit MATCH_PARENT. It is replaced by adsMaxWidth only when that is at least
            // 100dp.
            val finalAdWidth = if (adWidth == ViewGroup.LayoutParams.MATCH_PARENT) {
                if (tempView.adsMaxWidth > 0) {

                    val maxW = tempView.adsMaxWidth
                    val metrics = unifiedPropertyBuilder.context?.resources?.displayMetrics

                    if (maxW >= AdUtils.dpToPx(100, metrics)) {
                        tempView.adsMaxWidth
                    } else {
                        adWidth
                    }

                } else {
                    adWidth
                }
            } else {
                adWidth
            }

            // Pick the layout from the available size and its aspect ratio
            val view = when {
                // Both sizes are positive pixel values here, because MATCH_PARENT and WRAP_CONTENT
                // are negative constants. Heights from 50dp up to but not including 180dp use the
                // short layouts; every other height, including heights under 50dp, goes to the
                // tall branch.
                finalAdHeight > 0 && finalAdWidth > 0 -> {

                    when {
                        finalAdHeight >= AdUtils.dpToPx(50, displayMetrics) &&
                                finalAdHeight < AdUtils.dpToPx(180, displayMetrics) -> {
                            when {
                                // Ratios are width over height as doubles, so they are the same in
                                // pixels as in dp. A ratio of exactly 6.0 is caught by this first
                                // case, so t6 wins over the 2..6 range. Example: 360dp by 100dp
                                // gives 3.6, and because the height is under 110dp the result is
                                // t4.
                                finalAdWidth.toDouble() / finalAdHeight >= 6.0 -> {
                                    R.layout.t6
                                }

                                finalAdWidth.toDouble() / finalAdHeight >= 2.0 &&
                                        finalAdWidth.toDouble() / finalAdHeight <= 6.0 -> {
                                    when {
                                        finalAdHeight >= AdUtils.dpToPx(50, displayMetrics) &&
                                                finalAdHeight < AdUtils.dpToPx(110, displayMetrics) -> {
                                            R.layout.t4
                                        }

                                        else -> {
                                            R.layout.t5
                                        }
                                    }

                                }

                                else -> {
                                    // Ratios below 2.0 in the short band land here. For example,
                                    // 150dp by 120dp (ratio 1.25) is under 150dp high and gets t1,
                                    // while 200dp by 160dp gets t2.
                                    when {
                                        finalAdHeight >= AdUtils.dpToPx(50, displayMetrics) &&
                                                finalAdHeight < AdUtils.dpToPx(150, displayMetrics) -> {
                                            R.layout.t1
                                        }

                                        else -> {
                                            R.layout.t2
                                        }
                                    }
                                }

                            }
                        }

                        else -> {
                            // This branch covers heights of 180dp or more and heights under 50dp.
                            // A ratio of exactly 2.0 matches this first case, never the 1..2 case
                            // below. Example: 400dp by 200dp gives 2.0 with a height in
                            // 180..250dp, so t8; the same ratio at 600dp by 300dp gives t3.
                            when {
                                finalAdWidth.toDouble() / finalAdHeight >= 2.0 &&
                                        finalAdWidth.toDouble() / finalAdHeight <= 6.0 -> {
                                    when {
                                        finalAdHeight >= AdUtils.dpToPx(180, displayMetrics) &&
                                                finalAdHeight < AdUtils.dpToPx(250, displayMetrics) -> {
                                            R.layout.t8
                                        }

                                        else -> {
                                            R.layout.t3
                                        }
                                    }

                                }

                                finalAdWidth.toDouble() / finalAdHeight >= 1.0 &&
                                        finalAdWidth.toDouble() / finalAdHeight <= 2.0 -> {

                                    when {
                                        finalAdHeight >= AdUtils.dpToPx(180, displayMetrics) &&
                                                finalAdHeight < AdUtils.dpToPx(200, displayMetrics) -> {
                                            R.layout.t2
                                        }

                                        else -> {
                                            R.layout.t3
                                        }
                                    }
                                }

                                else -> {
                                    // Ratios under 1.0, or above 6.0 in this branch, land here.
                                    // For example, 300dp by 350dp (about 0.86) gets t2, and 300dp
                                    // by 500dp gets t7.
                                    when {
                                        finalAdHeight >= AdUtils.dpToPx(180, displayMetrics) &&
                                                finalAdHeight < AdUtils.dpToPx(400, displayMetrics) -> {
                                            R.layout.t2
                                        }

                                        else -> {
                                            R.layout.t7
                                        }
                                    }

                                }
                            }

                        }
                    }

                }

                else -> {

                    // At least one size is not positive, so no ratio is used. With the defaults
                    // (no configured size and no maximums), width stays MATCH_PARENT and height
                    // became 250dp, which is not under 250dp, so t3 is chosen.
                    when {
                        finalAdHeight == ViewGroup.LayoutParams.MATCH_PARENT && finalAdWidth == ViewGroup.LayoutParams.MATCH_PARENT -> {
                            R.layout.t7
                        }

                        else -> {
                            when {
                                finalAdHeight == ViewGroup.LayoutParams.MATCH_PARENT -> {
                                    R.layout.t7
                                }

                                finalAdWidth == ViewGroup.LayoutParams.MATCH_PARENT -> {
                                    when {
                                        // Heights are checked in rising order, so each case covers
                                        // the band from the previous threshold: under 80dp gives
                                        // t6, 80..110dp gives t4, 110..180dp gives t5, 180..250dp
                                        // gives t8, and 250dp or more gives t3.
                                        finalAdHeight < AdUtils.dpToPx(80, displayMetrics) -> {
                                            R.layout.t6
                                        }

                                        finalAdHeight < AdUtils.dpToPx(110, displayMetrics) -> {
                                            R.layout.t4
                                        }

                                        finalAdHeight < AdUtils.dpToPx(180, displayMetrics) -> {
                                            R.layout.t5
                                        }

                                        finalAdHeight < AdUtils.dpToPx(250, displayMetrics) -> {
                                            R.layout.t8
                                        }

                                        else -> {
                                            R.layout.t3
                                        }
                                    }

                                }

                                else -> {
                                    R.layout.t7
                                }
                            }

                        }
                    }
                }
            }

            // Inflated with no parent and not attached, so the root layout params from the XML are
            // not kept; only the params given when the view is added later apply.
            val template = inflater.inflate(
                view,
                null,
                false
            ) as ViewGroup

            // styleNull is null when the cached icon cannot be decoded, for example when no file
            // is cached. In that case every colour below uses its fixed default.
            val styleNullMod = styleNull
            val backgroundColor = styleNullMod?.backgroundColor ?: Color.parseColor("#262625")
            template.setBackgroundColor(backgroundColor)

            // findViewById returns null when the chosen layout lacks a view, which is why the uses
            // of these views below go through safe calls.
            val headline = template.findViewById<TextView>(R.id.unifiedHeadline)
            unifiedPropertyBuilder.setText(
                headline,
                ad.nativeAsset.headline
                    ?: ""
            )
            headline?.setTextColor(
                styleNullMod?.textColors?.textColor ?: Color.WHITE
            )
            // When openExternally is set, each clickable view redirects to ad.landingUrl instead of using the shared
            // click listener. The same choice is repeated for the description, CTA, media view and
            // icon.
            if (ad.openExternally) {
                headline?.setOnClickListener(
                    RedirectClickListener(
                        unifiedControllerClickListener,
                        headline,
                        ad.landingUrl ?: ""
                    )
                )
            } else {
                unifiedPropertyBuilder.attachClickListener(headline, unifiedControllerClickListener)
            }

            // If any step of this lookup chain yields null, the headline keeps the typeface from
            // its layout.
            GreedyGameAds.k.`getINSTANCE$greedygame_release`()?.a()?.typeface?.let {

                headline?.typeface = it
            }

            val description = template.findViewById<TextView>(R.id.unifiedDescription)
            // Description text is drawn at 85% opacity, in the same text colour as the headline.
            description?.alpha = 0.85f
            unifiedPropertyBuilder.setText(
                description,
                ad.nativeAsset.description
                    ?: ""
            )
            description?.setTextColor(
                styleNullMod?.textColors?.textColor ?: Color.WHITE
            )
            if (ad.openExternally) {
                description?.setOnClickListener(
                    RedirectClickListener(
                        unifiedControllerClickListener,
                        description,
                        ad.landingUrl ?: ""
                    )
                )
            } else {
                unifiedPropertyBuilder.attachClickListener(description, unifiedControllerClickListener)
            }

            GreedyGameAds.k.`getINSTANCE$greedygame_release`()?.a()?.typeface?.let {

                description?.typeface = it
            }

            val cta = template.findViewById<GGButton>(R.id.unifiedCta)
            unifiedPropertyBuilder.setText(
                cta,
                ad.nativeAsset.callToAction
                    ?: ""
            )
            // The button is filled with the palette's dominant colour, and its text falls back to
            // the card background colour. Without a palette, the button is white with text in the
            // default background colour.
            cta?.setBackground(styleNullMod?.dominantColor ?: Color.WHITE)
            cta?.setTextColor(
                styleNullMod?.textColors?.buttonTextColor ?: backgroundColor
            )
            if (ad.openExternally) {
                cta?.setOnClickListener(
                    RedirectClickListener(
                        unifiedControllerClickListener,
                        cta,
                        ad.landingUrl ?: ""
                    )
                )
            } else {
                unifiedPropertyBuilder.attachClickListener(cta, unifiedControllerClickListener)
            }
            GreedyGameAds.k.`getINSTANCE$greedygame_release`()?.a()?.typeface?.let {

                cta?.typeface = it
            }

            val icon = template.findViewById<ImageView>(R.id.unifiedIcon)

            // Nothing is set on the icon when the asset manager is null, so the icon keeps
            // whatever the layout gives it.
            unifiedPropertyBuilder.assetManager?.also { assetManager ->
                val iconPath = assetManager.getCachedPath(
                    ad.nativeAsset.iconUrl
                        ?: ""
                ).toString()
                var bitmap: Bitmap? = BitmapFactory.decodeFile(iconPath)

                // If the cached icon isn't there, a bundled drawable is used instead
                if (bitmap == null) {

                    // The fallback drawable name comes from ad.nativeAsset.callToAction, then ad.nativeAsset.headline, and finally an
                    // empty string. If getIdentifier finds nothing, decodeResource returns null
                    // and the icon is left unset.
                    bitmap = icon?.context?.let { context ->

                        val resId = context.resources.getIdentifier(
                            ResourceNameUtils.toResourceName(ad.nativeAsset.callToAction ?: ad.nativeAsset.headline ?: ""),
                            "drawable",
                            context.packageName
                        )

                        BitmapFactory.decodeResource(
                            context.resources,
                            resId
                        )
                    }
                }

                bitmap?.let {
                    icon?.setImageBitmap(it)
                }


            }

            val mediaView =
                template.findViewById<FrameLayout>(R.id.unifiedMediaView)
            // The media view and the icon share one branch: either both redirect to the landing
            // URL or both use the shared handler.
            if (ad.openExternally) {
                mediaView?.setOnClickListener(
                    RedirectClickListener(
                        unifiedControllerClickListener,
                        mediaView,
                        ad.landingUrl ?: ""
                    )
                )
                icon?.setOnClickListener(
                    RedirectClickListener(
                        unifiedControllerClickListener,
                        icon,
                        ad.landingUrl ?: ""
                    )
                )
            } else {
                unifiedPropertyBuilder.attachClickListener(
                    mediaView,
                    unifiedControllerClickListener
                )
                unifiedPropertyBuilder.attachClickListener(
                    icon,
                    unifiedControllerClickListener
                )
            }

            // The fallback MystiqueView gets no template, asset source, ad data, click listener or
            // typeface. Only the render listener, the mediation type and the context are passed,
            // and it is flagged as the default template.
            val mediationType = AdUtils.getMediationType(networkName)
            val mystiqueView = MystiqueView(
                0,
                null,
                null,
                null,
                unifiedMystiqueListeners,
                mediationType,
                null,
                null,
                template.context
            ).also {
                it.isDefaultTemplate = true
                it.startTime = requestTime
            }

            val params = RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT)
            mystiqueView.startTime = System.currentTimeMillis()

            // The wrapper depends on the mediation network of the ad
            val wrapper: AdViewWrapper? = when (mediationType.ordinal) {
                // Ordinals 0, 2 and 3 get a wrapper. Ordinal 1 and any other value leave wrapper
                // null, so vo is null and the template is added straight to the MystiqueView with
                // match-parent params.
                0 -> DefaultViewWrapper(null)
                2 -> NetworkViewWrapper()
                3 -> AlternateViewWrapper()
                else -> null
            }
            val vo = wrapper?.wrap(template)

            // wrapperView is set before the next two calls, so its null check decides whether the
            // template goes inside the wrapper or directly into the MystiqueView.
            mystiqueView.wrapperView = vo
            mystiqueView.wrapperView?.addView(template)
            mystiqueView.addView(mystiqueView.wrapperView ?: template, params)
            // onViewReady is called before setDominantColor and setTimeTaken, so those two values
            // are set only after the listener has been told the view is ready.
            mystiqueView.finishRender()
            unifiedMystiqueListeners.onViewReady(mystiqueView)


            mystiqueView.setDominantColor(styleNullMod?.dominantColor ?: Color.BLACK)
            mystiqueView.setTimeTaken(System.currentTimeMillis() - requestTime)

            mystiqueView
        }


        // If mystique view is present, display it in the ad view in MAIN thread
        mystiqueView?.let {


            // The view is attached to callback, not adView, so callback must be a GGAdview or this
            // cast throws ClassCastException.
            val view = callback as GGAdview
            when (Looper.myLooper() == Looper.getMainLooper()) {
                true -> {
                    // Viewed in the main thread

                    view.removeAllViews()
                    // Detaching the view from any previous parent first avoids the
                    // IllegalStateException that Android throws when a view that already has a
                    // parent is added.
                    ViewUtils.removeFromParent(mystiqueView)

                    // If the mystique view has valid layout params, add it with the same layout params if they are present
                    val lp = mystiqueView.viewLayoutParams

                    // When no params are stored on the view, the ad is centred at its wrapped
                    // size.
                    when (lp) {
                        null -> {
                            val layoutparams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT).also {
                                it.gravity = Gravity.CENTER
                            }
                            view.addView(mystiqueView, layoutparams)
                        }
                        else -> {
                            view.addView(mystiqueView, lp)
                        }

                    }

                    // After the view is attached, the ad is marked shown, refresh is started, the
                    // impression tracker is told the view is attached, and the view is made
                    // visible, in that order.
                    GGAdview.markAdShown(view)

                    GGAdview.startRefresh(view)

                    view.impressionTracker?.onViewAttached()
                    view.visibility = View.VISIBLE

                }

                // Attaching is posted to the main looper because Android views may only be changed
                // on the main thread. The metrics below are therefore recorded before the posted
                // attach has run.
                false -> {
                    // Called from some other thread
                    Handler(Looper.getMainLooper()).post(
                        AttachViewRunnable(
                            view,
                            view,
                            mystiqueView
                        )
                    )
                }

            }

            // Recording the render measurements of the ad unit
            val adMeasurements = unitController.unitConfig.metrics
            adMeasurements.renderTime = mystiqueView.timeTaken
            // The flag is true for the fallback layout and null, never false, for a template view.
            adMeasurements.defaultTemplateUsed = if (mystiqueView.isDefaultTemplate) true else null

        } ?: run {
            // When no view was produced, the unit is set to NO_FILL and its observers are
            // notified; nothing is attached.
            val unitController =
                this.unitController
            Logger.log(
                "AdUnitController",
                "Mystique view null for ${unitController.unitConfig.unitId}. Not displaying ad"
            )
            val stateObservable = unitController.stateObservable
            stateObservable.state = AdState.NO_FILL
            stateObservable.notifyObservers()
        }


    }
}
