package unnamed;

/**
 * Reports readiness and exposes a kr1 handle.
 */
public interface StatefulSource {
    boolean isReady();

    kr1 getHandle();
}
