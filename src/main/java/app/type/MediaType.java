package app.type;

/**
 * The kinds of status media; MediaItem.type holds the name, compared ignoring case.
 */
public enum MediaType {
    /**
     * The constant names are the strings stored in MediaItem.type; renaming one changes which
     * items match.
     */
    IMAGE,
    VIDEO
}
