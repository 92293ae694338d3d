package unnamed;

/** Tests whether a name is directly inside the given package (kind 1, the only one). */
public final class ParentFilter implements ChildRef {
    public final FqName parent;

    public ParentFilter(FqName parent, int kind) {
        this.parent = parent;
    }

    @Override
    public Object invoke(Object name) {
        FqName fqName = (FqName) name;
        // The root has no parent and never matches; only direct children match, not deeper names.
        return !fqName.isRoot() && fqName.parent().equals(parent);
    }
}
