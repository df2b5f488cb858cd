/*
 * Empty interface with no members, usable only as a type marker.
 */
package testing.mock;

public interface ResultMarker {
}
