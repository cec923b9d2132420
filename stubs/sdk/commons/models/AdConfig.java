package sdk.commons.models;

/**
 * Stand-in for the GreedyGame SDK's template settings of an ad.
 */
public class AdConfig {
}
