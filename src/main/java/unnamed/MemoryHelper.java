package unnamed;

import java.lang.reflect.Field;
import java.nio.ByteOrder;
import sun.misc.Unsafe;

/**
 * Byte access to raw memory: the platform way uses Unsafe's own byte access; the safe way reads
 * and rewrites the aligned int that holds the byte, for VMs whose Unsafe has no byte access.
 */
public final class MemoryHelper {
    /**
     * Loaded once during class initialisation. If it fails, initialisation fails and the class
     * cannot be used.
     */
    public static final Unsafe UNSAFE = loadUnsafe();
    /**
     * True only when Unsafe has putByte(Object, long, byte); otherwise callers must use the Safe
     * forms.
     */
    public static final boolean USE_PLATFORM = hasByteAccess();
    private static final boolean LITTLE_ENDIAN = ByteOrder.nativeOrder() == ByteOrder.LITTLE_ENDIAN;

    private MemoryHelper() {
    }

    private static Unsafe loadUnsafe() {
        try {
            Field field = Unsafe.class.getDeclaredField("theUnsafe");
            field.setAccessible(true);
            return (Unsafe) field.get(null);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    private static boolean hasByteAccess() {
        try {
            Unsafe.class.getMethod("putByte", Object.class, long.class, byte.class);
            return true;
        } catch (NoSuchMethodException e) {
            return false;
        }
    }

    /** Bit position of the byte at offset inside its aligned int. */
    private static int shift(long offset) {
        // The byte's index from 0 to 3 within its int: offset 6 gives index 2.
        int index = (int) offset & 3;
        // For index 2, little-endian shifts 16 bits, and big-endian uses 3 - 2 = 1, shifting 8.
        return (LITTLE_ENDIAN ? index : 3 - index) << 3;
    }

    public static void putBytePlatform(Object target, long offset, byte value) {
        UNSAFE.putByte(target, offset, value);
    }

    public static void putByteSafe(Object target, long offset, byte value) {
        // Clearing the low two bits gives the int's offset: offset 6 reads the int at 4.
        long word = offset & ~3L;
        int shift = shift(offset);
        int current = UNSAFE.getInt(target, word);
        // Masks out the old byte, then ORs in the new one. The & 0xFF stops a negative byte's sign
        // bits from spreading into the other three bytes.
        UNSAFE.putInt(target, word, (current & ~(0xFF << shift)) | ((value & 0xFF) << shift));
    }

    public static boolean getBooleanPlatform(long offset, Object target) {
        return UNSAFE.getByte(target, offset) != 0;
    }

    public static boolean getBooleanSafe(long offset, Object target) {
        // The unsigned shift and & 0xFF leave only this byte, so any nonzero byte reads as true.
        return ((UNSAFE.getInt(target, offset & ~3L) >>> shift(offset)) & 0xFF) != 0;
    }
}
