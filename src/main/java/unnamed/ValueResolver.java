package unnamed;

public interface ValueResolver {
    ResolvedValue resolve(ResolveRequest definition);

    /**
     * Returns source.a() only when source.b(member) is false. Otherwise returns null.
     */
    public static String resolveValue(js source, v01 member) {
        if (!source.b(member)) {
            return source.a();
        }
        return null;
    }
}
