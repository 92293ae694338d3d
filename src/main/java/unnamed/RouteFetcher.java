/*
 * Fetches a TypeRef for a request and profile, given two value types.
 */
package unnamed;

public interface RouteFetcher {
    TypeRef fetch(Settings request, String profile, ValueType firstType, ValueType secondType);
}
