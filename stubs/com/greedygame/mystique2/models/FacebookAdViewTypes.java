package com.greedygame.mystique2.models;

/**
 * Stand-in for the GreedyGame template engine's Audience Network view tags.
 */
public enum FacebookAdViewTypes {
    MEDIA_VIEW;

    public String getString() {
        return "fb_media_view";
    }
}
