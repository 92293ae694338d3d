package unnamed;

/** A class whose extra members a CollectionProvider lists. */
public interface DeclarationOwner {
}
