/*
 * Reads and writes primitive values at a raw offset within an object through the Unsafe instance
 * handed to MemoryAccessor. Doubles and floats are stored as their long and int bit patterns. Byte
 * and boolean writes, and boolean reads, go through MemoryHelper, using its platform or safe
 * variant depending on USE_PLATFORM. Getters take the offset first, setters the object first.
 */
package unnamed;

import sun.misc.Unsafe;

public final class UnsafeMemoryAccessor
extends MemoryAccessor {
    @Override
    public final double getDouble(long offset, Object object) {
        // Reads eight bytes as a long and reinterprets them, the inverse of putDouble.
        return Double.longBitsToDouble(this.unsafe.getLong(object, offset));
    }

    @Override
    public final float getFloat(long offset, Object object) {
        return Float.intBitsToFloat(this.unsafe.getInt(object, offset));
    }

    @Override
    public final void putBoolean(Object object, long offset, boolean value) {
        // A boolean is stored as one byte: 1 for true, 0 for false.
        if (MemoryHelper.USE_PLATFORM) {
            MemoryHelper.putBytePlatform(object, offset, value ? (byte)1 : (byte)0);
        } else {
            MemoryHelper.putByteSafe(object, offset, value ? (byte)1 : (byte)0);
        }
    }

    @Override
    public final void putByte(Object object, long offset, byte value) {
        if (MemoryHelper.USE_PLATFORM) {
            MemoryHelper.putBytePlatform(object, offset, value);
        } else {
            MemoryHelper.putByteSafe(object, offset, value);
        }
    }

    @Override
    public final void putDouble(Object object, long offset, double value) {
        // doubleToLongBits writes every NaN as one canonical pattern, so a NaN payload is not
        // kept.
        this.unsafe.putLong(object, offset, Double.doubleToLongBits(value));
    }

    @Override
    public final void putFloat(Object object, long offset, float value) {
        // floatToIntBits likewise writes every NaN as one pattern.
        this.unsafe.putInt(object, offset, Float.floatToIntBits(value));
    }

    @Override
    public final boolean getBoolean(long offset, Object object) {
        if (MemoryHelper.USE_PLATFORM) {
            return MemoryHelper.getBooleanPlatform(offset, object);
        }
        return MemoryHelper.getBooleanSafe(offset, object);
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
