/*
 * Abstract accessor that holds an Unsafe for subclasses to read and write primitives at object
 * offsets. Getters take the offset first and the object second, while setters take the object
 * first, so each method's own order must be kept.
 */
package unnamed;

import sun.misc.Unsafe;

/** Raw memory access at object offsets through sun.misc.Unsafe. */
public abstract class MemoryAccessor {
    public final Unsafe unsafe;

    protected MemoryAccessor(Unsafe unsafe) {
        this.unsafe = unsafe;
    }

    public abstract double getDouble(long offset, Object target);

    public abstract float getFloat(long offset, Object target);

    public abstract boolean getBoolean(long offset, Object target);

    public abstract void putBoolean(Object target, long offset, boolean value);

    public abstract void putByte(Object target, long offset, byte value);

    public abstract void putDouble(Object target, long offset, double value);

    public abstract void putFloat(Object target, long offset, float value);
}
