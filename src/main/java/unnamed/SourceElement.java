package unnamed;

/** Where a declaration comes from; NO_SOURCE for one made without a source. */
public final class SourceElement {
    public static final SourceElement NO_SOURCE = new SourceElement();

    /**
     * Private, so NO_SOURCE is the only instance and identity comparison works.
     */
    private SourceElement() {
    }
}
