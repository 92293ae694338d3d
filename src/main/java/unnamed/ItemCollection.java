/*
 * Answers package queries over a fixed list of package fragment descriptors by comparing each
 * item's fqName with the requested name. isEmpty reports whether no item matches, and
 * collectPackageFragments appends the matches. getSubPackagesOf maps the items through
 * Printer.MAPPER and keeps the results that ParentFilter accepts. Every item must be a
 * PackageFragmentDescriptorImpl, or the casts fail.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class ItemCollection implements PackageFragmentProvider {

    public final ArrayList items;

    public ItemCollection(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean isEmpty(FqName packageName) {
        ArrayList fragments = this.items;
        if (!fragments.isEmpty()) {
            for (PackageFragmentDescriptor item : (ArrayList<PackageFragmentDescriptor>) fragments) {
                if (Intrinsics.areEqual(((PackageFragmentDescriptorImpl) item).fqName, packageName)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void collectPackageFragments(FqName packageName, ArrayList destination) {
        for (Object item : this.items) {
            if (Intrinsics.areEqual(((PackageFragmentDescriptorImpl) item).fqName, packageName)) {
                // Matches are appended in list order, and destination is not cleared first.
                destination.add(item);
            }
        }
    }

    @Override
    public final Collection getSubPackagesOf(FqName packageName, ChildRef nameFilter) {
        TransformingSequence fragments =
            new TransformingSequence(new ListSequence(1, this.items), Printer.MAPPER);
        ParentFilter predicate = new ParentFilter(packageName, 1);
        return CollectionsKt.toList(new FilteringSequence(fragments, true, predicate));
    }
}
