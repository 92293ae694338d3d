/*
 * Pairs a nullable string with an offline state, with value-based equality and hashing.
 */
package unnamed;

import com.quaririo.foxtms_navigation.offline.OfflineState;
import kotlin.jvm.internal.Intrinsics;

public final class StateChange {
  
  public StateChange(String before, OfflineState state) {
    this.before = before;
    this.state = state;
  }
  
  @Override
  public final String toString() {
    return "PreparedCountry(before=" + this.before + ", state=" + this.state + ")";
  }
  
  @Override
  public final int hashCode() {
    String before = this.before;
    // A null before hashes as 0, but state is dereferenced directly and must be non-null for
    // hashing and equality.
    return ((before != null ? before.hashCode() : 0) * 31) + this.state.hashCode();
  }
  
  @Override
  public final boolean equals(Object obj) {
    // areEqual tolerates a null before on either side.
    return this == obj || ((obj instanceof StateChange) && Intrinsics.areEqual(this.before, ((StateChange) obj).before) && this.state.equals(((StateChange) obj).state));
  }
  
  public final String before;
  public final OfflineState state;
}
