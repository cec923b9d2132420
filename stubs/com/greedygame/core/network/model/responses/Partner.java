package com.greedygame.core.network.model.responses;

import com.greedygame.core.mediation.FillType;

/**
 * Stand-in for the GreedyGame SDK's mediation partner of an ad.
 */
public class Partner {
    /** Partner name. */
    public String b;
    public FillType fillType;
    public String placementId;
    public String name;
}
