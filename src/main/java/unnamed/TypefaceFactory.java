package unnamed;

import android.graphics.Typeface;
import android.util.Log;

import java.lang.reflect.Method;

/**
 * Makes a Typeface from a platform font family (android.graphics.FontFamily) through the family
 * method a subclass looks up. Without the class or the method both fields stay null.
 */
public abstract class TypefaceFactory {
    public final Class typeClass;
    public final Method method;

    /**
     * Calls getFamilyMethod, a subclass override, before the subclass constructor has run, so the
     * override must not rely on subclass fields.
     */
    public TypefaceFactory() {
        Class familyClass;
        Method familyMethod;
        try {
            familyClass = Class.forName("android.graphics.FontFamily");
            familyMethod = getFamilyMethod(familyClass);
        } catch (ClassNotFoundException | NoSuchMethodException e) {
            Log.e("TypefaceCompatApi26Impl", "Platform font families are not available", e);
            familyClass = null;
            // The two fields are either both set or both null, never just one of them.
            familyMethod = null;
        }
        this.typeClass = familyClass;
        this.method = familyMethod;
    }

    public abstract Typeface createTypeface(Object family);

    public abstract Method getFamilyMethod(Class typeClass) throws NoSuchMethodException;
}
