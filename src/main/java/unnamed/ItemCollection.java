package unnamed;

import java.util.ArrayList;
import java.util.Collection;

import kotlin.jvm.internal.Intrinsics;

public final class ItemCollection implements rw1 {

    public final ArrayList items;

    public ItemCollection(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean a(FqName fragment) {
        ArrayList fragments = this.items;
        if (!fragments.isEmpty()) {
            for (PackageFragmentDescriptor item : (ArrayList<PackageFragmentDescriptor>) fragments) {
                if (Intrinsics.areEqual(((PackageFragmentDescriptorImpl) item).fqName, fragment)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void b(FqName fragment, ArrayList destination) {
        for (Object item : this.items) {
            if (Intrinsics.areEqual(((PackageFragmentDescriptorImpl) item).fqName, fragment)) {
                destination.add(item);
            }
        }
    }

    @Override
    public final Collection k(FqName fragmentClass, ChildRef driller) {
        hv2 fragments =
            new hv2(new ListSequence(1, this.items), Printer.MAPPER);
        ParentFilter predicate = new ParentFilter(fragmentClass, 1);
        return CollectionOps.toList(new FilteringSequence(fragments, true, predicate));
    }
}
