package unnamed;

import com.google.gson.internal.GsonTypes;
import java.io.Serializable;
import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.Arrays;
import java.util.Objects;

/**
 * A parameterized type, sometimes called a generic type.
 */
public final class ParameterizedTypeImpl implements ParameterizedType, Serializable {
    public final Type ownerType;
    public final Type rawType;
    public final Type[] typeArguments;

    /**
     * Creates a new {@code ParameterizedType} of the given
     * {@code ownerType} and {@code rawType} and type parameters.
     *
     * @param ownerType the owner type, if any, or {@code null} if not applicable
     * @param rawType the type's raw class, can't be {@code null}
     * @param typeArguments the type parameters of this parameterized type
     */
    public ParameterizedTypeImpl(final Type ownerType, final Class<?> rawType, final Type... typeArguments) {
        Objects.requireNonNull(rawType);
        // An owner may be omitted only for a static nested or top-level raw class; an inner class
        // without one fails.
        if ((ownerType != null) || Modifier.isStatic(rawType.getModifiers()) || (rawType.getDeclaringClass() == null)) {
            Type canonicalOwner;
            if (ownerType == null) {
                canonicalOwner = null;
            }
            else {
                canonicalOwner = GsonTypes.canonicalize(ownerType);
            }
            this.ownerType = canonicalOwner;
            this.rawType = GsonTypes.canonicalize(rawType);
            // The arguments are cloned, so later writes to the caller's array do not reach this
            // type.
            this.typeArguments = typeArguments.clone();
            for (int length = this.typeArguments.length, i = 0; i < length; ++i) {
                // Each argument must be non-null and non-primitive, and it is stored in canonical
                // form.
                Objects.requireNonNull(this.typeArguments[i]);
                TypeUtil.checkNotPrimitive(this.typeArguments[i]);
                this.typeArguments[i] = GsonTypes.canonicalize(this.typeArguments[i]);
            }
            return;
        }
        Errors.illegalArgument(ConcatAndFieldProperties.withPrefix(rawType, "Must specify owner type for "));
        // If Errors.illegalArgument returns, throw null raises a NullPointerException, so construction never
        // completes on this path.
        throw null;
    }

    @Override
    public boolean equals(final Object o) {
        // Equal to any ParameterizedType that GsonTypes.equals accepts, not only to instances
        // of this class.
        return o instanceof ParameterizedType && GsonTypes.equals(this, (ParameterizedType)o);
    }

    public Type[] getActualTypeArguments() {
        // Returns a copy, so callers cannot alter the stored arguments.
        return this.typeArguments.clone();
    }

    @Override
    public Type getOwnerType() {
        return this.ownerType;
    }

    @Override
    public Type getRawType() {
        return this.rawType;
    }

    @Override
    public int hashCode() {
        // Parts are combined by XOR, and a null owner contributes 0.
        int hashCode = Arrays.hashCode(this.typeArguments) ^ this.rawType.hashCode();
        final Type ownerType = this.ownerType;
        int ownerHash;
        if (ownerType != null) {
            ownerHash = ownerType.hashCode();
        }
        else {
            ownerHash = 0;
        }
        return hashCode ^ ownerHash;
    }

    @Override
    public String toString() {
        final int length = this.typeArguments.length;
        final Type rawType = this.rawType;
        // With no arguments only the raw type prints, e.g. List rather than List<>.
        if (length == 0) {
            return GsonTypes.typeToString(rawType);
        }
        // About 30 characters are reserved per name; two arguments reserve 90.
        final StringBuilder sb = new StringBuilder((length + 1) * 30);
        sb.append(GsonTypes.typeToString(rawType));
        sb.append("<");
        sb.append(GsonTypes.typeToString(this.typeArguments[0]));
        for (int i = 1; i < length; ++i) {
            sb.append(", ");
            sb.append(GsonTypes.typeToString(this.typeArguments[i]));
        }
        sb.append(">");
        return sb.toString();
    }
}
