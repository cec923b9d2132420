package com.greedygame.core.network.model.responses;

/**
 * Stand-in for the GreedyGame SDK's template description of an ad.
 */
public class TemplateMeta {
    /** Image URL. */
    public String imageUrl;
    /** Template name. */
    public String name;
    public String url;
    public String filePath;
    private final String version;

    public TemplateMeta(String imageUrl, String name, int flags, Object marker) {
        this.imageUrl = imageUrl;
        this.name = name;
        this.version = "";
    }

    public String getVersion() {
        return version;
    }
}
