/*
 * Keeps a sidecar display feature unless its rectangle is zero in both directions: a 0×0 rect
 * gives false, while 0×100 gives true.
 */
package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

import kotlin.jvm.internal.Lambda;

public final class NonEmptyFeatureFilter extends Lambda implements SingleArgFunction {
    public static final NonEmptyFeatureFilter INSTANCE = new NonEmptyFeatureFilter(1);

    public final Boolean invoke(SidecarDisplayFeature feature) {
      return feature.getRect().width() != 0 || feature.getRect().height() != 0;
   }

    @Override
    public final Object apply(Object o) {
      return invoke((SidecarDisplayFeature) o);
   }

    public NonEmptyFeatureFilter(int arity) {
      super(arity);
   }
}
