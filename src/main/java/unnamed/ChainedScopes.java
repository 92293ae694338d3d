package unnamed;

import java.util.ArrayList;
import java.util.Collection;

/** Joins the member scopes of several types into one, as for an intersection type. */
public final class ChainedScopes {
    private ChainedScopes() {
    }

    public static MemberScope of(String name, Collection types) {
        ArrayList parts = new ArrayList(types.size());
        for (Object type : types) {
            // One member scope per type, in the collection's iteration order.
            parts.add(((TypeRef) type).getMemberScope());
        }
        return new MemberScope(name, parts, null);
    }
}
