package unnamed;

import android.graphics.PointF;

/** Holds the target that an animation's values are applied to. */
public final class AnimationHost {
    /**
     * One host drives one target for its whole life.
     */
    public final Target target;

    public AnimationHost(Target target) {
        this.target = target;
    }

    /** Takes each animated value together with the point it acts about. */
    public interface Target {
        /**
         * Each value comes with the point it acts about.
         */
        void applyValue(float value, PointF focalPoint);
    }
}
