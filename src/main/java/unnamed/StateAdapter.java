/*
 * Adapts a FrameSource to FrameInfo. Tags and timestamp pass straight through, the state enum is
 * remapped to a numeric code, and rotation is always reported as 0.
 */
package unnamed;

public final class StateAdapter implements FrameInfo {
    public final FrameSource source;

    public StateAdapter(FrameSource source) {
        this.source = source;
    }

    @Override
    public final TagBundle getTags() {
        return this.source.tags();
    }

    @Override
    public final int getStateCode() {
        // Mapping by ordinal: 1 gives 2, 2 gives 3, 3 gives 1, and ordinal 0 or any above 3 gives
        // 0, so reordering the enum changes the codes.
        int ordinal = this.source.state().ordinal();
        int result;
        switch (ordinal) {
            case 1:
                result = 2;
                break;
            case 2:
                result = 3;
                break;
            case 3:
                result = 1;
                break;
            default:
                result = 0;
                break;
        }

        return result;
    }

    @Override
    public final long getTimestamp() {
        return this.source.timestamp();
    }

    @Override
    public final int getRotation() {
        return 0;
    }
}
