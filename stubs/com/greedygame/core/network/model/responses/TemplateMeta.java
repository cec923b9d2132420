package com.greedygame.core.network.model.responses;

/**
 * Stand-in for the GreedyGame SDK's template description of an ad.
 */
public class TemplateMeta {
    /** Image URL. */
    public String b;
    /** Template name. */
    public String c;
    public String url;
    public String filePath;
    private final String version;

    public TemplateMeta(String imageUrl, String name, int flags, Object marker) {
        this.b = imageUrl;
        this.c = name;
        this.version = "";
    }

    public String getVersion() {
        return version;
    }
}
