// Stand-in for camera-pipe's camera properties (CameraX is not served): holds a camera's metadata.
package unnamed;

public final class CharacteristicsHolder {
    public final CameraMetadata metadata;

    public CharacteristicsHolder(CameraMetadata metadata) {
        this.metadata = metadata;
    }
}
