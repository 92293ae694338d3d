package unnamed;

/**
 * Makes the flexible types that Kotlin metadata read on the JVM names: a platform type spans its
 * two bounds.
 */
public final class FlexibleTypeFetcher implements RouteFetcher {
    public static final String PLATFORM_TYPE_ID = "kotlin.jvm.PlatformType";
    public static final FlexibleTypeFetcher INSTANCE = new FlexibleTypeFetcher();

    @Override
    public TypeRef fetch(Settings request, String profile, ValueType firstType, ValueType secondType) {
        if (!PLATFORM_TYPE_ID.equals(profile)) {
            throw new IllegalArgumentException("Unknown flexible type id: " + profile);
        }
        return TypeFactory.flexibleType(firstType, secondType);
    }
}
