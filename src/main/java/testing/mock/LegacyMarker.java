/*
 * Empty deprecated interface with no members, usable only as a type marker.
 */
package testing.mock;

@Deprecated
public interface LegacyMarker {
}
