package unnamed;

public interface RouteFetcher {
    /**
     * Both value types are passed along to the implementation unchanged.
     */
    PendingResult fetch(RoutePoint request, String profile, ValueType firstType, ValueType secondType);
}
