// Stand-in for CameraX's capture result (CameraX is not served): tags, a state and a timestamp.
package unnamed;

public interface FrameSource {
    TagBundle tags();

    /** A state whose ordinal StateAdapter maps to a code. */
    Enum<?> state();

    long timestamp();
}
