/*
 * Shared SizeProvider instance whose reported size is always zero.
 */
package unnamed;

public final class ZeroSizeProvider extends SizeProvider {
    public static final ZeroSizeProvider INSTANCE = new ZeroSizeProvider();

    @Override
    public final int getSize() {
        return 0;
    }
}
