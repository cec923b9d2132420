/*
 * Declares an empty interface; implementing it adds no methods.
 */
package app.anr.report;

public interface ReportMarker {

}
