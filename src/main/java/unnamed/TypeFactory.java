/*
 * Builds type objects. flexibleType pairs a lower and an upper bound, and the simple-type methods
 * combine attributes, a type constructor, arguments and nullability with a member scope into a
 * LazySimpleType. computeSimpleType chooses that member scope from the kind of classifier behind
 * the constructor and then hands off to createSimpleTypeLazy. createSimpleType instead takes the
 * scope from its caller.
 */
package unnamed;

import java.util.List;

public abstract class TypeFactory {

    /**
     * Equal bounds collapse to the lower bound itself, so a FlexibleValueType is built only when
     * the bounds differ by equals.
     */
    public static final Delegate flexibleType(ValueType lowerBound, ValueType upperBound) {
        if (lowerBound.equals(upperBound)) {
            return lowerBound;
        } else {
            return new FlexibleValueType(lowerBound, upperBound);
        }
    }

    /**
     * nullable is fixed at false, and the descriptor contributes only its type constructor.
     */
    public static final ValueType simpleTypeForDescriptor(Attributes annotations, AbstractRenderer descriptor, List arguments) {
        Constructor constructor = descriptor.getTypeConstructor();
        return computeSimpleType(annotations, constructor, arguments, false);
    }

    public static ValueType computeSimpleType(Attributes attributes, Constructor constructor, List arguments, boolean nullable) {
        MemberScope memberScope;
        // Fast path: with no attributes, no arguments, not nullable and a declared classifier, the
        // classifier's own default type is returned and no scope or factory is built.
        if (attributes.isEmpty() && arguments.isEmpty() && !nullable && constructor.getDeclarationDescriptor() != null) {
            Classifier object = constructor.getDeclarationDescriptor();
            return object.getDefaultType();
        }

        // From here on the classifier may be null. In that case none of the instanceof tests
        // match, and only a UnionType constructor avoids the exception below.
        Classifier classifier = constructor.getDeclarationDescriptor();
        // The classifier kind is tested before the constructor kind, so a UnionType constructor
        // whose classifier is a TypeAlias, AbstractRenderer or AliasDescriptor takes that earlier
        // branch.
        if (classifier instanceof TypeAlias) {
            memberScope = ((TypeAlias) classifier).getDefaultType().getMemberScope();
        } else if (classifier instanceof AbstractRenderer) {
            // read only for the class initialization it triggers
            int initMarker = DescriptorUtil.initMarker;
            ModuleRef responsibleDescriptor = DescriptorUtil.moduleOf(classifier);
            // The refiner comes from the classifier's module and is offered to the refined scope
            // lookups. When a refined lookup returns null, the plain scope is used instead.
            TypeSubstitution refiner = DescriptorUtil.refinerFor(responsibleDescriptor);
            boolean empty = arguments.isEmpty();
            AbstractRenderer descriptor = null;
            // Without arguments the unsubstituted scope is used; with arguments, a
            // ProjectionSubstitution built from the constructor and the argument list supplies the
            // substituted scope.
            if (empty) {
                AbstractRenderer abstractRenderer = (AbstractRenderer) classifier;
                if (abstractRenderer instanceof AbstractRenderer) {
                    descriptor = abstractRenderer;
                }
                if (descriptor != null) {
                    memberScope = descriptor.getRefinedUnsubstitutedScope(refiner);
                    if (memberScope == null) {
                        memberScope = abstractRenderer.getUnsubstitutedMemberScope();
                    }
                } else {
                    memberScope = abstractRenderer.getUnsubstitutedMemberScope();
                }
            } else {
                AbstractRenderer abstractRenderer = (AbstractRenderer) classifier;
                ProjectionSubstitution typeProjections = new ProjectionSubstitution(constructor, arguments);
                if (abstractRenderer instanceof AbstractRenderer) {
                    descriptor = abstractRenderer;
                }
                if (descriptor != null) {
                    memberScope = descriptor.getRefinedMemberScope(typeProjections, refiner);
                    if (memberScope == null) {
                        memberScope = abstractRenderer.getMemberScope(typeProjections);
                    }
                } else {
                    memberScope = abstractRenderer.getMemberScope(typeProjections);
                }
            }
        } else if (classifier instanceof AliasDescriptor) {
            // The member scope here is an error scope of kind SCOPE_FOR_ABBREVIATION_TYPE that
            // carries the classifier's name text.
            memberScope = ErrorScopes.create(ScopeKind.SCOPE_FOR_ABBREVIATION_TYPE, true, ((NamedDescriptor) classifier).getName().text);
        } else if (constructor instanceof UnionType) {
            // The constructor's own component types are chained into one scope.
            memberScope = ChainedScopes.of("member scope for intersection type", ((UnionType) constructor).types);
        } else {
            throw new IllegalStateException("Unsupported classifier: " + classifier + " for constructor: " + constructor);
        }

        // This factory receives the same four inputs but not the scope, unlike the five-argument
        // one that createSimpleType builds.
        RefinedTypeFactory refinedTypeFactory = new RefinedTypeFactory(attributes, constructor, arguments, nullable);

        return createSimpleTypeLazy(attributes, constructor, arguments,
                nullable, memberScope, refinedTypeFactory);
    }

    public static final ValueType createSimpleType(MemberScope memberScope, Attributes annotations, Constructor constructor, List arguments, boolean nullable) {
        // Here the caller's scope goes both into the factory and into the LazySimpleType.
        RefinedTypeFactory refinedTypeFactory = new RefinedTypeFactory(memberScope, annotations, constructor, arguments, nullable);

        LazySimpleType simpleType = new LazySimpleType(constructor, arguments, nullable, memberScope, refinedTypeFactory);

        // The KeyedWrapper is added only for non-empty annotations; createSimpleTypeLazy
        // follows the same rule.
        if (annotations.isEmpty()) {
            return simpleType;
        }
        return new KeyedWrapper(simpleType, annotations);
    }

    public static final ValueType createSimpleTypeLazy(final Attributes annotations, final Constructor constructor, final List arguments,
                                                       final boolean nullable, MemberScope memberScope,
                                                       ChildRef lazyRefinedType) {
        // lazyRefinedType is passed through as given; computeSimpleType supplies its
        // RefinedTypeFactory here.
        LazySimpleType simpleType = new LazySimpleType(constructor, arguments, nullable, memberScope, lazyRefinedType);
        if (annotations.isEmpty()) {
            return simpleType;
        }
        return new KeyedWrapper(simpleType, annotations);
    }
}
