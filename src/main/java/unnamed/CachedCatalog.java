/*
 * Indexes a ClassModel's methods, fields and components by name for lookup. The constructor walks
 * the source once and builds three maps: methods that pass keySelector are grouped into per-name
 * lists, and fields and components that pass predicate are mapped to their names. The find methods
 * and componentNames read these maps. methodNames and fieldNames instead rescan the source with
 * the same filters on every call, so each call returns a new set in source order. A name with no
 * entry gives an empty list for methods and null for fields and components.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import kotlin.collections.CollectionsKt;

public final class CachedCatalog implements MemberIndex {
    public final ClassModel source;
    public final ChildRef predicate;
    public final MemberFilter keySelector;
    public final LinkedHashMap groupedByKey;
    public final LinkedHashMap byKey;
    public final LinkedHashMap filteredByKey;

    public CachedCatalog(final ClassModel source, final ChildRef predicate) {
        // A null source fails here with NullPointerException before anything is stored.
        source.getClass();
        this.source = source;
        this.predicate = predicate;
        // The filter receives this catalog after source and predicate are set, so it can reach
        // them; methodNames reuses the same filter.
        this.keySelector = new MemberFilter(7, this);
        final FilteringSequence methods = new FilteringSequence(new ListSequence(1, source.methods()), true, this.keySelector);
        final LinkedHashMap<Object, Object> destination = new LinkedHashMap<Object, Object>();
        final FilteringIterator iterator = new FilteringIterator(methods);
        while (iterator.hasNext()) {
            final Object next = iterator.next();
            final Object group = ((MethodModel)next).name();
            Object value;
            // Overloads share a name, so each name maps to a list that keeps its methods in source
            // order; for example, two passing methods named run give run -> [first, second].
            if ((value = destination.get(group)) == null) {
                value = new ArrayList();
                destination.put(group, value);
            }
            ((List<Object>)value).add(next);
        }
        this.groupedByKey = destination;
        final FilteringSequence fields = new FilteringSequence(new ListSequence(1, this.source.fields()), true, this.predicate);
        final LinkedHashMap fieldsByName = new LinkedHashMap();
        final FilteringIterator fieldIterator = new FilteringIterator(fields);
        while (fieldIterator.hasNext()) {
            final Object field = fieldIterator.next();
            // A repeated field name overwrites the earlier entry, so the last field with that name
            // wins.
            fieldsByName.put(((FieldModel)field).name(), field);
        }
        this.byKey = fieldsByName;
        final ArrayList components = this.source.components();
        final ChildRef filter = this.predicate;
        final ArrayList<Object> list = new ArrayList<Object>();
        for (final Object component : components) {
            if ((Boolean)filter.invoke(component)) {
                list.add(component);
            }
        }
        final int capacity = CapacityUtil.mapCapacity(IterableCopies.sizeOrDefault(list));
        // The map is sized from the filtered count but never below 16; a duplicate component name
        // again keeps the last component.
        final LinkedHashMap byName = new LinkedHashMap<Object, Object>(capacity < 16 ? 16 : capacity);
        for (final Object element : list) {
            byName.put(((ComponentModel)element).name(), element);
        }
        this.filteredByKey = byName;
    }

    @Override
    public final Collection findMethods(final MemberName name) {
        name.getClass();
        final List list = (List)this.groupedByKey.get(name);
        List x;
        // A missing name yields an empty list rather than null; a found name returns the stored
        // list itself.
        if (list == null) {
            x = CollectionsKt.emptyList();
        }
        else {
            x = list;
        }
        return x;
    }

    @Override
    public final Set methodNames() {
        final FilteringSequence methods = new FilteringSequence(new ListSequence(1, this.source.methods()), true, this.keySelector);
        final LinkedHashSet destination = new LinkedHashSet();
        final FilteringIterator iterator = new FilteringIterator(methods);
        while (iterator.hasNext()) {
            destination.add(((MethodModel)iterator.next()).name());
        }
        return destination;
    }

    @Override
    public final FieldModel findField(final MemberName name) {
        name.getClass();
        // Returns null when no field of that name passed the predicate.
        return (FieldModel)this.byKey.get(name);
    }

    @Override
    public final Set componentNames() {
        // This is the map's live key view, not a copy.
        return this.filteredByKey.keySet();
    }

    @Override
    public final Set fieldNames() {
        final FilteringSequence fields = new FilteringSequence(new ListSequence(1, this.source.fields()), true, this.predicate);
        final LinkedHashSet destination = new LinkedHashSet();
        final FilteringIterator iterator = new FilteringIterator(fields);
        while (iterator.hasNext()) {
            destination.add(((FieldModel)iterator.next()).name());
        }
        return destination;
    }

    @Override
    public final ComponentModel findComponent(final MemberName name) {
        name.getClass();
        return (ComponentModel)this.filteredByKey.get(name);
    }
}
