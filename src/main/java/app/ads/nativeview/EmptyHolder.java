/*
 * Declares an empty final class with no fields or methods.
 */
package app.ads.nativeview;

public final class EmptyHolder {
}
