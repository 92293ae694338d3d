/*
 * Immutable holder pairing a reflective getter Method with a setter Method.
 */
package unnamed;

import java.lang.reflect.Method;

public final class MethodPair {
  
  public MethodPair(Method getter, Method setter) {
    this.getter = getter;
    this.setter = setter;
  }
  
  public final Method getter;
  
  public final Method setter;
}
