/*
 * Holds one shared instance in INSTANCE; the class has no other state or behavior.
 */
package app.velmetro;

public final class PrefetchHelper {
    public static final PrefetchHelper INSTANCE = new PrefetchHelper();
}
