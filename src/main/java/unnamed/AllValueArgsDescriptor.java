package unnamed;

import java.util.Map;

public final class AllValueArgsDescriptor extends AnnotationDescriptorBase {

    public static final PropertyHandle[] delegatedProperties;

    public final LazyValue lazyValueArguments;

    static {
        ReflectionSupport factory = ReflectionAccess.factory;
        ClassReference owner = factory.classOf(AllValueArgsDescriptor.class);
        // Index 0 describes the allValueArguments property backed by lazyValueArguments.
        delegatedProperties = new PropertyHandle[]{factory.property1(new PropertyRef1(owner, "allValueArguments", "getAllValueArguments()Ljava/util/Map;"))};
    }

    public AllValueArgsDescriptor(AnnotationSource annotation, ResolverContext context) {
        super(context, annotation, AnnotationNames.VALUE_ANNOTATION);
        ValueStorage storage = ((ResolverComponents) context.components).storage;
        // Case 11 of IndexedFunction computes the arguments, evaluated once through storage.
        IndexedFunction compute = new IndexedFunction(11, this);
        this.lazyValueArguments = new LazyValue(storage, compute);
    }

    @Override
    public final Map getAllValueArguments() {
        PropertyHandle property = delegatedProperties[0];
        // Computed on first access and cached afterwards.
        return (Map) LazyValues.getValue(this.lazyValueArguments, property);
    }
}
