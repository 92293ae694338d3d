/*
 * A key pairing a type parameter with erasure attributes, where equality compares both fields with
 * null-safe equals.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public final class TypeParameterAttrKey {
   public final TypeAlias typeParameter;
   public final ErasureTypeAttributes typeAttr;

   public TypeParameterAttrKey(TypeAlias typeParameter, ErasureTypeAttributes typeAttr) {
      this.typeParameter = typeParameter;
      this.typeAttr = typeAttr;
   }

   @Override
   public final boolean equals(Object other) {
      if (!(other instanceof TypeParameterAttrKey)) {
         return false;
      } else {
         TypeParameterAttrKey key = (TypeParameterAttrKey)other;
         if (Intrinsics.areEqual(key.typeParameter, this.typeParameter) && Intrinsics.areEqual(key.typeAttr, this.typeAttr)) {
            return true;
         } else {
            return false;
         }
      }
   }

   @Override
   public final String toString() {
      // The label printed is DataToEraseUpperBound, not the class name.
      return "DataToEraseUpperBound(typeParameter=" + this.typeParameter + ", typeAttr=" + this.typeAttr + ')';
   }

   @Override
   public final int hashCode() {
      int parameterHash = this.typeParameter.hashCode();
      // The result is parameterHash*32 + attribute hash; for example, hashes 2 and 5 give 62+2+5 =
      // 69. Both fields must be non-null or this throws, even though equals accepts nulls.
      return this.typeAttr.hashCode() + parameterHash * 31 + parameterHash;
   }
}
