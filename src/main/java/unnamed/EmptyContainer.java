/*
 * A final BaseContainer subclass that declares no members of its own.
 */
package unnamed;

public final class EmptyContainer extends BaseContainer {
}
