package com.greedygame.core.models;

/**
 * Stand-in for the GreedyGame SDK's bid request body.
 */
public class BidModel {
}
