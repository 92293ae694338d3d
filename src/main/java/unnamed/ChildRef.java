package unnamed;

import kotlin.jvm.functions.Function1;

/** A one-argument function object (a Kotlin Function1). */
public interface ChildRef extends Function1 {
}
