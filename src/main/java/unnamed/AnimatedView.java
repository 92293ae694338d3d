package unnamed;

import android.content.Context;
import android.view.View;

/** A view that is shown and hidden by animation; onHidden is called once it is hidden. */
public abstract class AnimatedView extends View {
    public AnimatedView(Context context) {
        super(context);
    }

    /**
     * Subclasses decide what happens once the view is hidden.
     */
    public abstract void onHidden();
}
