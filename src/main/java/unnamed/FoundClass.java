package unnamed;

/** A class's stored metadata with what is needed to read it. */
public final class FoundClass {
    /**
     * Resolves the string-table indexes inside proto, so keep the two together.
     */
    public final CallRecord nameResolver;
    public final ClassProto proto;
    public final MetadataRevision revision;
    public final SourceMarker source;

    public FoundClass(CallRecord nameResolver, ClassProto proto, MetadataRevision revision, SourceMarker source) {
        this.nameResolver = nameResolver;
        this.proto = proto;
        this.revision = revision;
        this.source = source;
    }
}
