package unnamed;

public final class AbstractResultHolder extends e21 implements g30 {
   public final boolean completeWithError(Throwable error) {
      return this.R(new qv(false, error));
   }

   @Override
   public final Object z(ey flow) {
      return this.l(flow);
   }

   @Override
   public final SelectClause m() {
      return new SelectClause(this, b21.f0, c21.f0, null, 24);
   }

   public AbstractResultHolder() {
      super(true);
      this.N(null);
   }
}
