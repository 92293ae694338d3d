/*
 * Wraps another Filter and forwards filtering, emptiness checks, type preparation and scope lookup
 * to it. The mode field only changes behaviour when it is 0. In that case approximatesInverse
 * answers true, approximates follows the delegate, and scopeFor wraps the delegate's scope
 * together with the type alias declared for the type, if any. For any other mode, the two
 * approximation queries fall back to the base Filter answers, and every other call goes straight
 * to the delegate.
 */
package unnamed;

public final class ModeSwitchedFilter extends Filter {
   public final int mode;
   public final Filter delegate;

   public ModeSwitchedFilter(Filter delegate, int mode) {
      super();
      this.mode = mode;
      this.delegate = delegate;
   }

   @Override
   public boolean approximatesInverse() {
      switch (this.mode) {
         case 0:
            return true;
         default:
            return super.approximatesInverse();
      }
   }

   @Override
   public boolean approximates() {
      switch (this.mode) {
         case 0:
            return this.delegate.approximates();
         default:
            return super.approximates();
      }
   }

   @Override
   public final Attributes filter(Attributes v) {
      Filter delegate = this.delegate;
      switch (this.mode) {
         case 0:
            return delegate.filter(v);
         default:
            return delegate.filter(v);
      }
   }

   @Override
   public final Scope scopeFor(TypeRef v) {
      switch (this.mode) {
         case 0:
            Scope scope = this.delegate.scopeFor(v);
            if (scope == null) {
               return null;
            } else {
               // Wrap the delegate's result with the node's declaration when it is a type alias
               Declaration declaration = v.getConstructor().getDeclarationDescriptor();
               // When the declaration is not a type alias, null is passed as the alias. A null
               // delegate scope returns null without wrapping.
               return ScopeWrapping.wrap(scope, declaration instanceof TypeAlias typeAlias ? typeAlias : null);
            }
         default:
            return this.delegate.scopeFor(v);
      }
   }

   @Override
   public final boolean isEmpty() {
      switch (this.mode) {
         case 0:
            return this.delegate.isEmpty();
         default:
            return this.delegate.isEmpty();
      }
   }

   @Override
   public final TypeRef prepare(TypeRef v, VarianceKind r) {
      Filter delegate = this.delegate;
      switch (this.mode) {
         case 0:
            return delegate.prepare(v, r);
         default:
            return delegate.prepare(v, r);
      }
   }
}
