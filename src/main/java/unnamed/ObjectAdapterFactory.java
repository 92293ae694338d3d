package unnamed;

import com.google.gson.ToNumberStrategy;

/**
 * Adapter factory chosen by kind; kind 1 stands for ObjectTypeAdapter with its number strategy.
 */
public final class ObjectAdapterFactory {
    public final int kind;
    public final ToNumberStrategy numberStrategy;

    /**
     * Both are stored as given; kind picks the factory, and numberStrategy serves kind 1.
     */
    public ObjectAdapterFactory(int kind, ToNumberStrategy numberStrategy) {
        this.kind = kind;
        this.numberStrategy = numberStrategy;
    }
}
