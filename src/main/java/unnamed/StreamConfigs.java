/*
 * Immutable description of one stream as a format, a size and an option; code outside the class
 * builds it through create, because the constructor is private.
 */
package unnamed;

/** One camera stream of a combination: format, size and option. */
public final class StreamConfigs {
    public final StreamFormat format;
    public final StreamSize size;
    public final StreamOption option;

    private StreamConfigs(StreamFormat format, StreamSize size, StreamOption option) {
        this.format = format;
        this.size = size;
        this.option = option;
    }

    public static StreamConfigs create(StreamFormat format, StreamSize size, StreamOption option) {
        return new StreamConfigs(format, size, option);
    }
}
