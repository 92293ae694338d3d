package unnamed;

/** Receives each window layout (a LayoutInfo). */
public interface LayoutInfoListener extends ConsumerCallback {
}
