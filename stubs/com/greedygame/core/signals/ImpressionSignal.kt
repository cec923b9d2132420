package com.greedygame.core.signals

import com.greedygame.core.adview.modals.UnitConfig

/**
 * Stand-in for the GreedyGame SDK's impression tracking signal (a Kotlin class: the SDK builds it
 * with named arguments).
 */
class ImpressionSignal(
    val sessionId: String = "",
    val adType: String = "",
    val customSignal: UnitConfig.Metrics? = null,
    val actionType: String = "impression",
    val partner: String? = null
)
