/*
 * Supplies collections for a DeclarationOwner: a general one, those matching a MemberName, and two
 * further lists chosen by implementations.
 */
package unnamed;

import java.util.Collection;

public interface CollectionProvider {
    Collection listFor(DeclarationOwner owner);
    Collection listMatching(MemberName name, DeclarationOwner owner);
    Collection listAllFor(DeclarationOwner owner);
    Collection listExtraFor(DeclarationOwner owner);
}
