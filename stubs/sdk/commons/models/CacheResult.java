package sdk.commons.models;

/**
 * Stand-in for the GreedyGame SDK's template fetch result.
 */
public class CacheResult {
}
