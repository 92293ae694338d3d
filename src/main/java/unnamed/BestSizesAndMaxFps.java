/*
 * Immutable value holder that pairs chosen size lists with frame-rate limits: the best sizes
 * overall, the best sizes for a stream use case, and a maximum fps for each of those plus one for
 * all sizes. Equality, hashing and the text form cover all five fields. Two instances built from
 * equal lists and equal numbers therefore compare equal and hash alike.
 */
package unnamed;

import java.util.List;
import kotlin.jvm.internal.Intrinsics;

public final class BestSizesAndMaxFps {
    public final List bestSizes;
    /**
     * May be null, and equals and hashCode both accept that, unlike bestSizes.
     */
    public final List bestSizesForStreamUseCase;
    public final int maxFpsForBestSizes;
    public final int maxFpsForStreamUseCase;
    public final int maxFpsForAllSizes;

    public BestSizesAndMaxFps(List bestSizes, List bestSizesForStreamUseCase, int maxFpsForBestSizes, int maxFpsForStreamUseCase, int maxFpsForAllSizes) {
        this.bestSizes = bestSizes;
        this.bestSizesForStreamUseCase = bestSizesForStreamUseCase;
        this.maxFpsForBestSizes = maxFpsForBestSizes;
        this.maxFpsForStreamUseCase = maxFpsForStreamUseCase;
        this.maxFpsForAllSizes = maxFpsForAllSizes;
    }

    /**
     * bestSizes is compared with a direct equals call, so it must be non-null. The stream-use-case
     * list goes through Intrinsics.areEqual, which treats two nulls as equal. The three ints are
     * compared in declaration order, and the method returns false at the first difference.
     */
    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof BestSizesAndMaxFps)) {
            return false;
        } else {
            BestSizesAndMaxFps that = (BestSizesAndMaxFps) other;
            if (!this.bestSizes.equals(that.bestSizes)) {
                return false;
            } else if (!Intrinsics.areEqual(this.bestSizesForStreamUseCase, that.bestSizesForStreamUseCase)) {
                return false;
            } else if (this.maxFpsForBestSizes != that.maxFpsForBestSizes) {
                return false;
            } else if (this.maxFpsForStreamUseCase != that.maxFpsForStreamUseCase) {
                return false;
            } else {
                return this.maxFpsForAllSizes == that.maxFpsForAllSizes;
            }
        }
    }

    @Override
    public final int hashCode() {
        // Uses the usual multiply-by-31 mixing over the fields in declaration order. A null
        // stream-use-case list adds 0 to the running value instead of throwing. The last int is
        // added without a further multiply.
        int result = this.bestSizes.hashCode() * 31;
        List streamUseCaseSizes = this.bestSizesForStreamUseCase;
        result = (result + (streamUseCaseSizes == null ? 0 : streamUseCaseSizes.hashCode())) * 31;
        result = HashFormat.combine(this.maxFpsForBestSizes, result, 31);
        result = HashFormat.combine(this.maxFpsForStreamUseCase, result, 31);
        return Integer.hashCode(this.maxFpsForAllSizes) + result;
    }

    @Override
    public final String toString() {
        return "BestSizesAndMaxFpsForConfigs(bestSizes=" + this.bestSizes + ", bestSizesForStreamUseCase=" + this.bestSizesForStreamUseCase + ", " + "maxFpsForBestSizes=" + this.maxFpsForBestSizes + ", maxFpsForStreamUseCase=" + this.maxFpsForStreamUseCase + ", " + "maxFpsForAllSizes=" + this.maxFpsForAllSizes + ")";
    }
}
