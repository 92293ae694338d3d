package unnamed;

/** Options of a DescriptorRenderer: debug mode (shows containers) and showing enhanced types. */
public final class RenderOptions {
    public final OptionProperty debugMode = new OptionProperty(false);
    public final OptionProperty renderEnhancement = new OptionProperty(false);

    public boolean shouldRenderContainingDeclaration() {
        // The value is unboxed here, so debugMode must always hold a non-null Boolean.
        return (Boolean) debugMode.value;
    }
}
