/*
 * Wraps an iterable so that each element passes through the transformer only when next is called.
 * Nothing is cached, so every new iterator runs the transformer again on each element.
 */
package unnamed;

import java.util.Iterator;

/** A sequence mapped element by element, lazily. */
public final class TransformingSequence implements Iterable {
    public final Iterable source;
    public final ChildRef transformer;

    public TransformingSequence(Iterable source, ChildRef transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
        // Each call starts a fresh iterator over the source.
        Iterator items = source.iterator();
        return new Iterator() {
            @Override
            public boolean hasNext() {
                return items.hasNext();
            }

            @Override
            public Object next() {
                return transformer.invoke(items.next());
            }
        };
    }
}
