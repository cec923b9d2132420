package com.greedygame.core.signals;

/**
 * Stand-in for the GreedyGame SDK's "ad available" tracking signal.
 */
public class AdAvailableSignal {
    public final String sessionId;
    public final String campaignId;

    public AdAvailableSignal(long ts, String sessionId, Object adType, Object partner, String campaignId,
                             int mask, Object marker) {
        this.sessionId = sessionId;
        this.campaignId = campaignId;
    }
}
