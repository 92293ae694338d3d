// Stand-in for CameraX's ImageInfo (CameraX is not served): what is known of a captured frame.
package unnamed;

public interface FrameInfo {
    TagBundle getTags();

    int getStateCode();

    long getTimestamp();

    int getRotation();
}
