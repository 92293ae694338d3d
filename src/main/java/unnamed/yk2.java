package unnamed;

import java.util.LinkedHashSet;

/** The set of supertypes already visited by a type checker (obfuscated name kept). */
public final class yk2 extends LinkedHashSet {
}
