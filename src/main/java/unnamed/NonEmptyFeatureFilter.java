package unnamed;

import androidx.window.sidecar.SidecarDisplayFeature;

public final class NonEmptyFeatureFilter extends FunctionBase implements SingleArgFunction {
    public static final NonEmptyFeatureFilter INSTANCE = new NonEmptyFeatureFilter(1);

    public final Boolean invoke(SidecarDisplayFeature feature) {
      // Dropped only when both width and height are zero. For example, 0x200 passes but 0x0 does
      // not.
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
