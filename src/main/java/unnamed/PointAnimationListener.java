/*
 * On each animation frame, passes the animator's current value and the fixed point to the owner's
 * target; the animator must produce Float values or the cast fails.
 */
package unnamed;

import android.animation.ValueAnimator;
import android.graphics.PointF;

public final class PointAnimationListener implements ValueAnimator.AnimatorUpdateListener {
    public final AnimationHost owner;
    public final PointF point;

    public PointAnimationListener(AnimationHost owner, PointF point) {
        this.owner = owner;
        this.point = point;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator updatedAnimation) {
        owner.target.applyValue((float)((Float)updatedAnimation.getAnimatedValue()), point);
    }
}
