package com.greedygame.core.mediation;

/**
 * Stand-in for the GreedyGame SDK's fill types (who serves the ad).
 */
public enum FillType {
    S2S
}
