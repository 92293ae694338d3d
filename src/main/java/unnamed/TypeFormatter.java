package unnamed;

/** JVM views of a Java class: its class id and its type descriptor ("I", "Ljava/lang/String;"). */
public final class TypeFormatter {
    private TypeFormatter() {
    }

    /** Nested classes are named relative to their package ("Outer.Inner"); local ones are marked. */
    public static ClassIdentifier classIdOf(Class type) {
        String packageName = type.getPackageName();
        // Example: pkg.Outer$Inner in package pkg gives Outer.Inner; in the default package the
        // whole name is kept.
        String relative = type.getName().substring(packageName.isEmpty() ? 0 : packageName.length() + 1).replace('$', '.');
        return new ClassIdentifier(new PackageName(packageName), new FqName(relative), type.isLocalClass() || type.isAnonymousClass());
    }

    public static String format(Class type) {
        // Example: int gives I, and String gives Ljava/lang/String;.
        return type.descriptorString();
    }
}
