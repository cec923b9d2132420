/*
 * Declares an empty listener interface with no methods to implement.
 */
package app.ads.nativeview;

public interface AdEventListener {
}
