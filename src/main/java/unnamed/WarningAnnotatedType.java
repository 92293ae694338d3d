/*
 * Pairs a BoundedType delegate with an enhanced type and takes the delegate's bounds as its own;
 * abbreviation and delegate queries go to the delegate. Rendering shows the enhanced type instead
 * when renderEnhancement is on. makeNullable and refine apply the change to both halves, while
 * replaceAttributes changes only the delegate and keeps the same annotations.
 */
package unnamed;

import java.util.Objects;

public final class WarningAnnotatedType extends BoundedType implements EnhancedType {
   public final BoundedType delegate;
   public final TypeRef annotations;

   public WarningAnnotatedType(BoundedType delegate, TypeRef annotations) {
      super(delegate.lowerBound, delegate.upperBound);
      this.delegate = delegate;
      this.annotations = annotations;
   }

   @Override
   public TypeRef getAnnotations() {
      return this.annotations;
   }

   @Override
   public String appendTo(DescriptorRenderer renderer, DescriptorRenderer options) {
      OptionProperty flag = options.options.renderEnhancement;
      // flag.value must hold a Boolean; when true, only the annotations type is rendered and the
      // delegate does not appear.
      return (Boolean) flag.value
         ? renderer.renderType(this.annotations)
         : this.delegate.appendTo(renderer, options);
   }

   @Override
   public ValueType getAbbreviation() {
      return this.delegate.getAbbreviation();
   }

   @Override
   public Delegate getDelegate() {
      return this.delegate;
   }

   @Override
   public Delegate makeNullable(boolean isNullable) {
      return TypeEnhancements.wrap(this.delegate.makeNullable(isNullable), this.annotations.unwrap().makeNullable(isNullable));
   }

   @Override
   public Delegate replaceAttributes(Attributes newAttributes) {
      return TypeEnhancements.wrap(this.delegate.replaceAttributes(newAttributes), this.annotations);
   }

   @Override
   public String toString() {
      return "[@EnhancedForWarnings(" + this.annotations + ")] " + this.delegate;
   }

   @Override
   public Delegate refine(TypeSubstitution refiner) {
      // Both halves go through the same refiner, and the refined delegate is cast back to
      // BoundedType.
      return new WarningAnnotatedType((BoundedType) refiner.refineType(Objects.requireNonNull(this.delegate)), refiner.refineType(Objects.requireNonNull(this.annotations)));
   }
}
