package com.greedygame.core.network.model.responses;

import java.util.List;

/**
 * Stand-in for the GreedyGame SDK's bid response.
 */
public class BidResponse {
    public List<Ad> a;
    /** Manual refresh. */
    public boolean b;
}
