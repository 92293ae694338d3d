/*
 * Creates instances by reflectively calling a static method with the target class and a stored int
 * id. Classes rejected by Task.check are reported through a warning and yield null.
 */
package unnamed;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

/**
 * Creates instances by invoking a static factory method with the class and a constructor id.
 */
public final class UnsafeInstantiator extends Instantiator {
  
  public UnsafeInstantiator(int constructorId, Method newInstanceMethod) {
    this.newInstanceMethod = newInstanceMethod;
    this.constructorId = constructorId;
  }
  
  @Override
  public final Object allocate(Class clazz) throws InvocationTargetException, IllegalAccessException {
    // A non-null message means the class cannot be instantiated, so no allocation is tried.
    String errorMessage = Task.check(clazz);
    if(errorMessage != null) {
      ErrorReporter.warn("UnsafeAllocator is used for non-instantiable type: ".concat(errorMessage));
      return null;
    } else {
      // Passing null as the receiver requires the method to be static.
      return this.newInstanceMethod.invoke(null, clazz, this.constructorId);
    }
  }
  
  public final Method newInstanceMethod;
  public final int constructorId;
}
