package unnamed;

import kotlin.jvm.functions.Function0;

/** Computes the supertypes of a captured type (see CapturedType2). */
public interface TypeParameterTask extends Function0 {
}
