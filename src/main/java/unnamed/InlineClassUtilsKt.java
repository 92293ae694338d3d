/*
 * Queries Kotlin inline-class metadata held on class descriptors. A class counts as inline only
 * when its value-class representation is an InlineClassRepresentation. The type-based helpers
 * follow a TypeRef to its declaring classifier and apply the same test, and the
 * underlying-property helpers read the representation's property name or type.
 */
package unnamed;

import kotlin.jvm.internal.Intrinsics;

public abstract class InlineClassUtilsKt {
    public static final int NONE;

    static {
        NONE = 0;
        ClassIdentifier.topLevel(new QualifiedName("kotlin.jvm.JvmInline"));
    }

    public static final boolean isInlineClass(Declaration declaration) {
        return (declaration instanceof ClassDescriptorImpl) && (((ClassDescriptorImpl) declaration).getValueClassRepresentation() instanceof InlineClassRepresentation);
    }

    /**
     * A type whose constructor has no declaration descriptor is never treated as an inline class.
     */
    public static final boolean isInlineClassType(TypeRef typeRef) {
        Classifier declarationDescriptor = typeRef.getConstructor().getDeclarationDescriptor();
        return declarationDescriptor != null && isInlineClass(declarationDescriptor);
    }

    /**
     * True only for a non-extension property whose containing class is inline and whose name
     * equals the representation's underlying property name.
     */
    public static final boolean isUnderlyingProperty(PropertyDescriptor propertyDescriptor) {
        Identifier underlyingName = null;
        // Extension properties are rejected outright, even if they are declared inside an inline
        // class.
        if (propertyDescriptor.getExtensionReceiver() == null) {
            Declaration containingDeclaration = propertyDescriptor.getContainingDeclaration();
            ClassDescriptorImpl classDescriptorImpl = containingDeclaration instanceof ClassDescriptorImpl ? (ClassDescriptorImpl) containingDeclaration : null;
            if (classDescriptorImpl != null) {
                int i = DescriptorUtil.initMarker;
                Object representation = classDescriptorImpl.getValueClassRepresentation();
                InlineClassRepresentation inlineClassRepresentation = representation instanceof InlineClassRepresentation ? (InlineClassRepresentation) representation : null;
                if (inlineClassRepresentation != null) {
                    underlyingName = inlineClassRepresentation.underlyingPropertyName;
                }
            }
            // Intrinsics.areEqual is null-safe. When the containing class is not inline,
            // underlyingName stays null and the comparison fails for any named property.
            if (Intrinsics.areEqual(underlyingName, propertyDescriptor.getName())) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns null when the classifier is not a ClassDescriptorImpl or has no inline
     * representation. Otherwise it is the representation's underlying type.
     */
    public static final ValueType getUnderlyingType(TypeRef typeRef) {
        // Both a missing classifier and a non-ClassDescriptorImpl classifier fail the instanceof
        // test and produce null.
        Classifier declarationDescriptor = typeRef.getConstructor().getDeclarationDescriptor();
        ClassDescriptorImpl classDescriptorImpl = declarationDescriptor instanceof ClassDescriptorImpl ? (ClassDescriptorImpl) declarationDescriptor : null;
        if (classDescriptorImpl == null) {
            return null;
        }
        int i = DescriptorUtil.initMarker;
        Object representation = classDescriptorImpl.getValueClassRepresentation();
        InlineClassRepresentation inlineClassRepresentation = representation instanceof InlineClassRepresentation ? (InlineClassRepresentation) representation : null;
        if (inlineClassRepresentation == null) {
            return null;
        }
        return inlineClassRepresentation.underlyingType;
    }
}
