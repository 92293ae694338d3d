/*
 * Holds several layout sources in an array; sources stays null when built with the no-argument
 * constructor.
 */
package unnamed;

/** Message-layout sources consulted in order. */
public final class CompositeInfoSource implements MessageInfoSource {
    public MessageInfoSource[] sources;

    public CompositeInfoSource() {
    }

    public CompositeInfoSource(MessageInfoSource[] sources) {
        this.sources = sources;
    }
}
