package com.greedygame.core.signals

/**
 * Stand-in for the GreedyGame SDK's click tracking signal of the ad's full-screen view (a Kotlin
 * class: the SDK builds it with named arguments).
 */
class UiiClickSignal(
    val sessionId: String = "",
    val actionType: String = "",
    val adType: String = ""
)
