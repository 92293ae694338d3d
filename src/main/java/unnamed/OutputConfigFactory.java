package unnamed;

import java.util.ArrayList;

public abstract class OutputConfigFactory {

    public static final IconCache FIRST_PROFILE;
    public static final IconCache SECOND_PROFILE;

    static {
        // Each profile gets its own supplier. Both are built once when the class loads.
        MapIconSupplier firstSupplier = new MapIconSupplier(5);
        FIRST_PROFILE = new IconCache(firstSupplier);

        MapIconSupplier secondSupplier = new MapIconSupplier(6);
        SECOND_PROFILE = new IconCache(secondSupplier);
    }

    /**
     * Returns two combinations in a fixed order: PRIV with JPEG, then PRIV with JPEG_R. Both use
     * the given sizes and an unspecified dynamic range.
     */
    public static ArrayList buildOutputConfigs(Resolution privSize, Resolution jpegSize) {
        ArrayList list = new ArrayList();

        OutputConfigBuilder config1 = new OutputConfigBuilder();
        config1.add(SurfaceConfigs.create(ImageFormat.PRIV, privSize, DynamicRanges.UNSPECIFIED));
        config1.add(SurfaceConfigs.create(ImageFormat.JPEG, jpegSize, DynamicRanges.UNSPECIFIED));
        list.add(config1);

        OutputConfigBuilder config3 = new OutputConfigBuilder();
        config3.add(SurfaceConfigs.create(ImageFormat.PRIV, privSize, DynamicRanges.UNSPECIFIED));
        config3.add(SurfaceConfigs.create(ImageFormat.JPEG_R, jpegSize, DynamicRanges.UNSPECIFIED));
        list.add(config3);

        return list;
    }
}
