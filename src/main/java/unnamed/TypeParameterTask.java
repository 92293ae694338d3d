package unnamed;

import kotlin.jvm.functions.Function0;

/** Computes the supertypes of a captured type (see LazyCapturedTypeConstructor). */
public interface TypeParameterTask extends Function0 {
}
