package unnamed;

/** A version made of numbers, such as 1.0.7. */
public abstract class NumberedVersion {
    public final int[] numbers;

    public NumberedVersion(int[] numbers) {
        // The array is kept as passed, not copied.
        this.numbers = numbers;
    }
}
