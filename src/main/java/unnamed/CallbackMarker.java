/*
 * Marker type that extends ResourceHandle and adds no members.
 */
package unnamed;

public interface CallbackMarker
extends ResourceHandle {
}
