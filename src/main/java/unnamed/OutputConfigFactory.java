/*
 * Holds two lazily built profiles and builds lists of stream combinations from two sizes. The lazy
 * holders are created at class load, but each supplier runs only when its value is first read.
 */
package unnamed;

import java.util.ArrayList;

import kotlin.Lazy;
import kotlin.LazyKt;

public abstract class OutputConfigFactory {

    public static final Lazy FIRST_PROFILE;
    public static final Lazy SECOND_PROFILE;

    static {
        // LazyKt.lazy without a mode is synchronized, so each supplier runs at most once.
        FIRST_PROFILE = LazyKt.lazy(new MapIconSupplier(5));

        SECOND_PROFILE = LazyKt.lazy(new MapIconSupplier(6));
    }

    /**
     * Returns two combinations in a fixed order: PRIV with JPEG, then PRIV with JPEG_R. Both use
     * the given sizes and the default stream option.
     */
    public static ArrayList buildOutputConfigs(StreamSize privSize, StreamSize jpegSize) {
        // A new mutable list on each call, which the caller may change freely.
        ArrayList list = new ArrayList();

        // Each combination gets its own PRIV config created by a separate call, instead of one
        // instance shared by both.
        StreamCombination jpegCombination = new StreamCombination();
        jpegCombination.addConfig(StreamConfigs.create(StreamFormat.PRIV, privSize, StreamOptions.DEFAULT));
        jpegCombination.addConfig(StreamConfigs.create(StreamFormat.JPEG, jpegSize, StreamOptions.DEFAULT));
        list.add(jpegCombination);

        StreamCombination jpegRCombination = new StreamCombination();
        jpegRCombination.addConfig(StreamConfigs.create(StreamFormat.PRIV, privSize, StreamOptions.DEFAULT));
        jpegRCombination.addConfig(StreamConfigs.create(StreamFormat.JPEG_R, jpegSize, StreamOptions.DEFAULT));
        list.add(jpegRCombination);

        return list;
    }
}
