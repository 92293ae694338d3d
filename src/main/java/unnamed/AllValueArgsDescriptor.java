/*
 * Describes a Java annotation whose map of value arguments is computed on first access and then
 * cached in a storage-backed LazyValue. The static KProperty array supplies the property reference
 * that LazyValues.getValue expects.
 */
package unnamed;

import java.util.Map;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

public final class AllValueArgsDescriptor extends AnnotationDescriptorBase {

    public static final KProperty[] delegatedProperties;

    public final LazyValue lazyValueArguments;

    static {
        KClass owner = Reflection.getOrCreateKotlinClass(AllValueArgsDescriptor.class);
        // The reference names the property and its JVM getter signature, which returns a Map.
        delegatedProperties = new KProperty[]{Reflection.property1(new PropertyReference1Impl(owner, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public AllValueArgsDescriptor(JavaAnnotation annotation, ComponentContext context) {
        super(context, annotation, KotlinAnnotationNames.RETENTION);
        Storage storage = ((ResolverComponents) context.components).storage;
        IndexedFunction compute = new IndexedFunction(11, this);
        this.lazyValueArguments = new LazyValue(storage, compute);
    }

    @Override
    public final Map getAllValueArguments() {
        KProperty property = delegatedProperties[0];
        // The first call runs the bound IndexedFunction, and later calls return the cached map.
        return (Map) LazyValues.getValue(this.lazyValueArguments, property);
    }
}
