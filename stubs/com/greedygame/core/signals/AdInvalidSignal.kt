package com.greedygame.core.signals

/**
 * Stand-in for the GreedyGame SDK's "ad invalid" tracking signal (a Kotlin class: the SDK builds
 * it with named arguments, and from Java with the default-argument constructor).
 */
class AdInvalidSignal(
    val ts: Long = 0L,
    val sessionId: String? = null,
    val adType: String? = null,
    val partner: String? = null,
    val campaignId: String? = null,
    val reason: String? = null
) {
    constructor(
        ts: Long, sessionId: String?, adType: String?, partner: String?, campaignId: String?,
        reason: String?, mask: Int, marker: Any?
    ) : this(ts, sessionId, adType, partner, campaignId, reason)
}
