package com.greedygame.mystique2.models;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the GreedyGame template engine's template: its view layers.
 */
public class Template {
    private final List<ViewLayer> views = new ArrayList<>();

    public Boolean getImpression() {
        return null;
    }

    public List<ViewLayer> getViews() {
        return views;
    }
}
