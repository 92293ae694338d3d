package unnamed;

import kotlin.collections.AbstractMutableSet;

/** Base of mutable sets whose size comes from getSize() (Kotlin's AbstractMutableSet). */
public abstract class BaseMutableSet extends AbstractMutableSet {
    public BaseMutableSet(int unused) {
        super();
    }
}
