/*
 * Member-less interface extending TypeMarker, so implementers such as ResolvedType also count as a
 * TypeMarker.
 */
package unnamed;

public interface BaseMarker extends TypeMarker {
}
