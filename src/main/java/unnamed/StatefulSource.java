package unnamed;

/**
 * Reports readiness and exposes a SourceHandle.
 */
public interface StatefulSource {
    boolean isReady();

    SourceHandle getHandle();
}
