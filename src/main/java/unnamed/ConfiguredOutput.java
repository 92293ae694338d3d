package unnamed;

public final class ConfiguredOutput {
   public final int streamId;
   public final f30 deferrableSurface;
   public final nk graph;

   public ConfiguredOutput(int streamId, f30 deferrableSurface, nk graph) {
      this.streamId = streamId;
      this.deferrableSurface = deferrableSurface;
      this.graph = graph;
   }

   @Override
   public final boolean equals(Object other) {
      if (this != other) {
         if (other instanceof ConfiguredOutput) {
            ConfiguredOutput output = (ConfiguredOutput)other;
            if (this.streamId == output.streamId && kotlin.jvm.internal.Intrinsics.areEqual(this.deferrableSurface, output.deferrableSurface) && this.graph == output.graph) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public final String toString() {
      return "ConfiguredOutput(streamId=" + bo2.a(this.streamId) + ", deferrableSurface=" + this.deferrableSurface + ", graph=" + this.graph + ")";
   }

   @Override
   public final int hashCode() {
      int result = Integer.hashCode(this.streamId) * 31;
      result = (this.deferrableSurface.hashCode() + result) * 31;
      return this.graph.hashCode() + result;
   }
}
