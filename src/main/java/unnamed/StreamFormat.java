package unnamed;

/** The image format of a camera stream. */
public enum StreamFormat {
    /**
     * Ordinals follow declaration order, so reordering changes any stored or compared ordinal.
     */
    PRIV, YUV, JPEG, JPEG_R
}
