/*
 * A Named that reads its name from a SourceInfo once, at construction, and returns that stored
 * value from getName. A null source fails in the constructor.
 */
package unnamed;

public final class NamedSource extends Named {
    public final SourceInfo source;
    public final String name;

    public NamedSource(SourceInfo source) {
        this.source = source;
        this.name = source.getName();
    }

    @Override
    public final String getName() {
        return this.name;
    }
}
