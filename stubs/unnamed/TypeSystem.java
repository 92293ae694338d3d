// Stand-in for Kotlin's class reflection as camera-pipe's keys use it: a Java class as a KClass.
package unnamed;

import kotlin.jvm.JvmClassMappingKt;
import kotlin.reflect.KClass;

public final class TypeSystem {
    public static final TypeSystem INSTANCE = new TypeSystem();

    private TypeSystem() {
    }

    public KClass of(Class type) {
        return JvmClassMappingKt.getKotlinClass(type);
    }
}
