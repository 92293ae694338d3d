package unnamed;

import sun.misc.Unsafe;

/**
 * Reads and writes raw memory through sun.misc.Unsafe at caller-given offsets; no offset or object
 * type is checked here.
 */
public final class UnsafeMemoryAccessor
extends MemoryAccessor {
    @Override
    public final double getDouble(long j, Object object) {
        // Getters take the offset before the object, while the put methods take the object first.
        return Double.longBitsToDouble(((Unsafe)this.unsafe).getLong(object, j));
    }

    @Override
    public final float getFloat(long j, Object object) {
        return Float.intBitsToFloat(((Unsafe)this.unsafe).getInt(object, j));
    }

    @Override
    public final void putBoolean(Object object, long j, boolean bl) {
        // Byte-sized writes go through MemoryHelper, which picks the platform or the safe path
        // from USE_PLATFORM.
        if (MemoryHelper.USE_PLATFORM) {
            MemoryHelper.putBytePlatform(object, j, bl ? (byte)1 : (byte)0);
        } else {
            MemoryHelper.putByteSafe(object, j, bl ? (byte)1 : (byte)0);
        }
    }

    @Override
    public final void putByte(Object object, long j, byte by) {
        if (MemoryHelper.USE_PLATFORM) {
            MemoryHelper.putBytePlatform(object, j, by);
        } else {
            MemoryHelper.putByteSafe(object, j, by);
        }
    }

    @Override
    public final void putDouble(Object object, long j, double d) {
        // doubleToLongBits writes every NaN as the one canonical NaN bit pattern.
        long l = Double.doubleToLongBits(d);
        ((Unsafe)this.unsafe).putLong(object, j, l);
    }

    @Override
    public final void putFloat(Object object, long j, float f) {
        int n = Float.floatToIntBits(f);
        ((Unsafe)this.unsafe).putInt(object, j, n);
    }

    @Override
    public final boolean getBoolean(long j, Object object) {
        if (MemoryHelper.USE_PLATFORM) {
            return MemoryHelper.getBooleanPlatform(j, object);
        }
        return MemoryHelper.getBooleanSafe(j, object);
    }

    public UnsafeMemoryAccessor(Unsafe unsafe) {
        super(unsafe);
    }
}
