/*
 * Inner-list layout choices. SectionAdapter matches them by ordinal, so their order matters.
 */
package app.adapter;

public enum LayoutType {
    LINEAR_VERTICAL,
    LINEAR_HORIZONTAL,
    GRID
}
