/*
 * Implements GenericArrayType around one component type. Equality, hash code and name all derive
 * from that component alone.
 */
package unnamed;

import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;
import kotlin.jvm.internal.Intrinsics;

public final class GenericArrayTypeImpl implements GenericArrayType, Type {

    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        type.getClass();
        this.componentType = type;
    }

    public final boolean equals(Object other) {
        // Any GenericArrayType with an equal component matches, including JDK implementations, not
        // only this class.
        if (other instanceof GenericArrayType) {
            Type genericComponentType = ((GenericArrayType) other).getGenericComponentType();
            if (Intrinsics.areEqual(this.componentType, genericComponentType)) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    @Override
    public final String getTypeName() {
        // For a component named java.util.List<java.lang.String>, this yields
        // java.util.List<java.lang.String>[].
        return this.componentType.getTypeName() + "[]";
    }

    public final int hashCode() {
        return this.componentType.hashCode();
    }

    public final String toString() {
        return getTypeName();
    }
}
