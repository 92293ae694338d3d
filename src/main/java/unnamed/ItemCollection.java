package unnamed;

import java.util.ArrayList;
import java.util.Collection;

public final class ItemCollection implements rw1 {

    public final ArrayList items;

    public ItemCollection(ArrayList items) {
        this.items = items;
    }

    @Override
    public final boolean a(an0 fragment) {
        ArrayList fragments = this.items;
        if (!fragments.isEmpty()) {
            for (ow1 item : (ArrayList<ow1>) fragments) {
                if (iz0.a(((pw1) item).c0, fragment)) {
                    return false;
                }
            }
        }
        return true;
    }

    @Override
    public final void b(an0 fragment, ArrayList destination) {
        for (Object item : this.items) {
            if (iz0.a(((pw1) item).c0, fragment)) {
                destination.add(item);
            }
        }
    }

    @Override
    public final Collection k(an0 fragmentClass, wn0 driller) {
        hv2 fragments =
            new hv2(new i8(1, this.items), Printer.MAPPER);
        ParentFilter predicate = new ParentFilter(fragmentClass, 1);
        return bg2.g(new lh0(fragments, true, predicate));
    }
}
