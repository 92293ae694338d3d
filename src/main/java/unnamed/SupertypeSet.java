package unnamed;

import java.util.LinkedHashSet;

/** The set of supertypes already visited by a type checker. */
public final class SupertypeSet extends LinkedHashSet {
}
