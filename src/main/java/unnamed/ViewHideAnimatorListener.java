/*
 * Listener for a hide animation that acts only when the animation ends. At that point it takes the
 * animated view stored in the owner, resets it to no layer, makes it invisible and notifies it
 * through onHidden. Start and cancel are left empty.
 */
package unnamed;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class ViewHideAnimatorListener extends AnimatorListenerAdapter {

    public final ViewHolder owner;
    public final View view;

    public ViewHideAnimatorListener(ViewHolder owner,
                                    View view) {
        super();
        this.owner = owner;
        this.view = view;
    }

    @Override
    public final void onAnimationStart(Animator animation) {}

    @Override
    public final void onAnimationEnd(Animator animation) {
        // The target is owner.value, not the view held by this listener.
        AnimatedView target = (AnimatedView) owner.value;
        // Drops any layer the view may have used during the animation before it is hidden.
        target.setLayerType(View.LAYER_TYPE_NONE, null);
        target.setVisibility(View.INVISIBLE);
        target.onHidden();
    }

    @Override
    public final void onAnimationCancel(Animator animation) {}
}
