package unnamed;

public interface ValueResolver {
    ResolvedValue resolve(ResolveRequest definition);

    /**
     * Returns source.getValue() only when source.isWithheldFor(member) is false. Otherwise returns null.
     */
    public static String resolveValue(MemberValueSource source, SourceMember member) {
        if (!source.isWithheldFor(member)) {
            return source.getValue();
        }
        return null;
    }
}
