/*
 * Holds one static ExecutorBase instance, created when the class initializes.
 */
package unnamed;

public final class DefaultCodecHolder {
    public static final ExecutorBase INSTANCE = new ExecutorBase();
}
