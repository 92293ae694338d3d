/*
 * Builds Typefaces through Typeface's private static createFromFamiliesWithDefault method, called
 * by reflection. getFamilyMethod finds it for a given family class and makes it accessible.
 * createTypeface then calls it with a one-element family array, a "sans-serif" fallback and two -1
 * arguments, using the typeClass and method fields.
 */
package unnamed;

import android.graphics.Typeface;

import java.lang.reflect.Array;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;

public final class TypefaceCreator extends TypefaceFactory {
  
  @Override
  public final Typeface createTypeface(final Object object) {
    Object[] params = new Object[4];
    try {
      Object array = Array.newInstance(this.typeClass, 1);
      params[0] = array;
      params[1] = "sans-serif";
      params[2] = -1;
      params[3] = -1;
      Array.set(array, 0, object);
      // Reflective failures are logged and return null instead of propagating.
      return (Typeface) this.method.invoke(null, params);
    } catch(IllegalAccessException | InvocationTargetException e) {
      Preconditions.logError(e);
      return null;
    }
  }
  
  @Override
  public final Method getFamilyMethod(Class typeClass) throws NoSuchMethodException {
    Class[] paramTypes = new Class[4];
    // The first parameter is an array type of typeClass, obtained by creating a one-element
    // instance.
    paramTypes[0] = Array.newInstance(typeClass, 1).getClass();
    paramTypes[1] = String.class;
    paramTypes[3] = paramTypes[2] = int.class;
    Method method = Typeface.class.getDeclaredMethod("createFromFamiliesWithDefault", paramTypes);
    method.setAccessible(true);
    return method;
  }
}
