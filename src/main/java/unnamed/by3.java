package unnamed;

/** GenericBuilder under the shrunk name ProtoMessage uses. */
public final class by3 extends GenericBuilder {
    public by3(cm3 defaultInstance) {
        super(0, defaultInstance);
    }
}
