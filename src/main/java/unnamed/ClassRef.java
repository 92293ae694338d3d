package unnamed;

/** A class id: package name plus the class's name relative to it ("Outer.Inner"); local classes are marked. */
public class ClassRef {
    public final PackageName packageName;
    public final FqName relativeName;
    public final boolean local;

    public ClassRef(PackageName packageName, FqName relativeName, boolean local) {
        this.packageName = packageName;
        this.relativeName = relativeName;
        this.local = local;
    }

    public final PackageName packageName() {
        return packageName;
    }

    public final Identifier shortName() {
        return relativeName.shortName();
    }

    /** The id of the enclosing class, or null for a top-level class. */
    public final ClassRef outer() {
        FqName parent = relativeName.parent();
        // A top-level class has a root parent. A nested one keeps the same package and local flag.
        return parent.isRoot() ? null : new ClassRef(packageName, parent, local);
    }

    @Override
    public final boolean equals(Object o) {
        if (!(o instanceof ClassRef)) {
            return false;
        }
        ClassRef other = (ClassRef) o;
        // All three parts must match, so a local class never equals a non-local one with the same
        // names.
        return packageName.equals(other.packageName) && relativeName.equals(other.relativeName) && local == other.local;
    }

    @Override
    public final int hashCode() {
        // Uses the same three parts as equals.
        return (packageName.hashCode() * 31 + relativeName.hashCode()) * 31 + (local ? 1 : 0);
    }

    @Override
    public final String toString() {
        String s = packageName.text.replace('.', '/') + '/' + relativeName.text;
        // Package a.b with Outer.Inner gives a/b/Outer.Inner, and a local id gets a leading dot:
        // .a/b/Outer.Inner.
        return local ? '.' + s : s;
    }
}
