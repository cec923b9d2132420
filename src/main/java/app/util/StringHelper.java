package app.util;

/**
 * Small string helper of the gallery screens.
 */
public final class StringHelper {
    /**
     * Private, so the class is used only through its static method.
     */
    private StringHelper() {
    }

    /** A builder that starts with the given text. */
    public static StringBuilder builder(String start) {
        return new StringBuilder(start);
    }
}
