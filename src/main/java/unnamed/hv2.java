package unnamed;

import java.util.Iterator;

/** A sequence mapped element by element, lazily (obfuscated name kept). */
public final class hv2 implements Iterable {
    public final Iterable source;
    public final ChildRef transformer;

    public hv2(Iterable source, ChildRef transformer) {
        this.source = source;
        this.transformer = transformer;
    }

    @Override
    public Iterator iterator() {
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
