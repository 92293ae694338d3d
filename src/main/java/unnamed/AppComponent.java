package unnamed;

/** The transport runtime's component: the providers that AppComponentBuilder wires. */
public final class AppComponent {
    /**
     * Set after construction by AppComponentBuilder; null until then.
     */
    public ValueSource executorProvider;
    public InstanceProvider contextProvider;
    public ValueSource registryProvider;
    public ValueSource storeProvider;
    public ValueSource runtimeProvider;
}
