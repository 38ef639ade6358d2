/*
 * Marker interface with no members; MeasurementFlags is one implementer.
 */
package app.config;

public interface ConfigMarker {
}
