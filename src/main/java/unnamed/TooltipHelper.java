/*
 * Sets a view's tooltip text directly, and View.setTooltipText exists only from API 26.
 */
package unnamed;

import android.view.View;

public abstract class TooltipHelper {
   public static void setTooltipText(View view, CharSequence tooltipText) {
      view.setTooltipText(tooltipText);
   }
}
