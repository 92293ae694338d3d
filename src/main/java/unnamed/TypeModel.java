package unnamed;

/** A type as the refine step returns it (see TypeRef). */
public interface TypeModel extends TypeMarker {
}
