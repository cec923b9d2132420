package com.greedygame.mystique2.models;

/**
 * Stand-in for the GreedyGame template engine's mediation networks.
 */
public enum MediationType {
    ADMOB, MOPUB, FACEBOOK, S2S
}
