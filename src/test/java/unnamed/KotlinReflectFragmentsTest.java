/*
 * Tests parts of a Kotlin type model against hand-built declarations: Cls classes inside an
 * EmptyPackage of a test module, TypeAlias type parameters, and the default types of these
 * declarations. The tests cover building flexible and simple types and their member scopes,
 * reducing type lists to intersections, copying captured and resolved types, and rendering
 * warning-annotated types and package fragments. They also cover inline-class and denotability
 * checks, mapping Java annotations, member catalogs, getter signatures, qualifier copying,
 * extension lookup, projection capture and number casts. B lists A's default type as its only
 * supertype, and the combiner tests rely on that.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.lang.annotation.Documented;
import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import kotlin.annotation.AnnotationRetention;
import kotlin.annotation.AnnotationTarget;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function0;
import org.junit.Test;

public class KotlinReflectFragmentsTest {
    /** A class declaration built by the test. */
    static final class Cls extends AbstractBaseHolder {
        final DeclarationDescriptor container;
        final Identifier name;
        final List params;
        final List supers;
        /**
         * A non-null representation here makes isInlineClass true and supplies the underlying
         * type.
         */
        final Object inline;
        final MemberScope scope;

        Cls(DeclarationDescriptor container, String name, List params, List supers, Object inline) {
            this.container = container;
            this.name = new Identifier(name);
            this.params = params;
            this.supers = supers;
            this.inline = inline;
            // Each class gets its own empty member scope named after it, so the tests can check
            // that a substituted scope reuses it by identity.
            this.scope = new MemberScope("scope of " + name, CollectionsKt.emptyList(), null);
        }

        public MemberScope getUnsubstitutedMemberScope() {
            return scope;
        }

        /**
         * Type arguments are matched to these parameters by their position in this list.
         */
        public List getTypeParameters() {
            return params;
        }

        public java.util.Collection getSupertypes() {
            return supers;
        }

        public Object getValueClassRepresentation() {
            return inline;
        }

        public Identifier getName() {
            return name;
        }

        public DeclarationDescriptor getContainingDeclaration() {
            return container;
        }
    }

    /**
     * Target, retention, Documented and Deprecated on this annotation give the mapping test one
     * Java annotation for each Kotlin counterpart it checks.
     */
    @Target({ElementType.TYPE, ElementType.METHOD})
    @Retention(RetentionPolicy.RUNTIME)
    @Documented
    @Deprecated
    @interface Sample {
        // The default is overridden on Shape, so the mapped arguments show name "y".
        String name() default "x";
    }

    @Retention(RetentionPolicy.CLASS)
    @interface Binary {
    }

    /**
     * Two overloads of area next to redeclared Object methods let the catalog test check that only
     * area is indexed.
     */
    @Sample(name = "y")
    interface Shape {
        String toString();

        int area();

        int area(int scale);

        boolean equals(Object other);
    }

    /**
     * A record with two components and a static field, which the catalog filter leaves out.
     */
    record Point(int x, int y) {
        static int count;
    }

    /** An extension key; comparable, as a sorted extension set needs. */
    static final class Key implements ExtensionKey, Comparable {
        final int id;

        Key(int id) {
            this.id = id;
        }

        /**
         * Orders by id; the cast assumes that every other key compared with it is a Key.
         */
        public int compareTo(Object other) {
            return Integer.compare(id, ((Key) other).id);
        }
    }

    /**
     * The module's name <test> appears in debug rendering and in the toString of package
     * fragments.
     */
    final ModuleRef module = new ModuleRef(new Identifier("<test>"));
    final EmptyPackage pkg = new EmptyPackage(module, new PackageName("p"), 0);
    final Cls a = new Cls(pkg, "A", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null);
    /**
     * B's only supertype is A's default type, so B is more specific than A when types are
     * combined.
     */
    final Cls b = new Cls(pkg, "B", CollectionsKt.emptyList(), List.of(a.getDefaultType()), null);
    final Cls c = new Cls(pkg, "C", CollectionsKt.emptyList(), CollectionsKt.emptyList(), null);
    final ValueType typeA = a.getDefaultType();

    /**
     * Merges the given values into one Attributes through NumericAttribute.merge; the tests
     * compare such results by equality.
     */
    static Attributes attrs(AttributeValue... values) {
        return NumericAttribute.merge(List.of(values));
    }

    /**
     * Copies the items into a mutable ArrayList, the form in which these tests pass lists to
     * reduce and ItemCollection.
     */
    static ArrayList list(Object... items) {
        return new ArrayList(List.of(items));
    }

    @Test
    public void typeFactoryBuildsFlexibleAndSimpleTypes() {
        // Equal lower and upper bounds give back the same type instead of a flexible one.
        assertSame(typeA, TypeFactory.flexibleType(typeA, typeA));
        Delegate flexible = TypeFactory.flexibleType(typeA, typeA.makeValueNullable(true));
        // Distinct bounds render as (lower..upper), here A and the nullable A?.
        assertEquals("(A..A?)", flexible.toString());
        // A class without type parameters, given no arguments and no attributes, yields its own
        // default type instance.
        assertSame(typeA, TypeFactory.simpleTypeForDescriptor(Attributes.EMPTY, a, CollectionsKt.emptyList()));

        TypeAlias t = new TypeAlias(pkg, new Identifier("T"), 0, VarianceKind.INVARIANT, CollectionsKt.emptyList());
        Cls box = new Cls(pkg, "Box", List.of(t), CollectionsKt.emptyList(), null);
        Attributes marked = attrs(new AttributeValue("k", 1));
        // Box has the one parameter T; an invariant projection of A plus non-empty attributes
        // gives Box<A> as a KeyedWrapper that carries those attributes.
        ValueType boxOfA = TypeFactory.simpleTypeForDescriptor(marked, box, List.of(new Scope(VarianceKind.INVARIANT, typeA)));
        assertEquals("Box<A>", boxOfA.toString());
        assertTrue(boxOfA instanceof KeyedWrapper);
        assertEquals(marked, boxOfA.getAttributes());
        // arguments substitute the class's own scope, by parameter position
        MemberScope scope = boxOfA.getMemberScope();
        // The member scope wraps Box's own scope, and T, at position 0, maps to the argument at
        // position 0.
        assertSame(box.scope, scope.parts.get(0));
        assertEquals(new Scope(VarianceKind.INVARIANT, typeA), scope.substitution.scopeFor(t.getDefaultType()));

        // A type parameter's constructor gets a scope named after the parameter.
        assertEquals("Scope for type parameter T",
                TypeFactory.computeSimpleType(Attributes.EMPTY, t.typeConstructor, CollectionsKt.emptyList(), true).getMemberScope().name);
        // A UnionType constructor gets the scope for intersection types, and a LiteralTypeHead is
        // refused with IllegalStateException.
        assertEquals("member scope for intersection type",
                TypeFactory.computeSimpleType(Attributes.EMPTY, new UnionType(List.of(typeA)), CollectionsKt.emptyList(), false).getMemberScope().name);
        assertThrows(IllegalStateException.class,
                () -> TypeFactory.computeSimpleType(Attributes.EMPTY, new LiteralTypeHead(Set.of()), CollectionsKt.emptyList(), false));
        // The lazy path takes a RefinedTypeFactory and returns a LazySimpleType instead of a
        // computed type.
        assertTrue(TypeFactory.createSimpleTypeLazy(Attributes.EMPTY, a.typeConstructor, CollectionsKt.emptyList(), false, a.scope,
                new RefinedTypeFactory(Attributes.EMPTY, a.typeConstructor, CollectionsKt.emptyList(), false)) instanceof LazySimpleType);
    }

    @Test
    public void typeCombinerIntersectsTypes() {
        ValueType typeB = b.getDefaultType();
        ValueType typeC = c.getDefaultType();
        // the more specific type wins, and a not-null type makes the result not-null
        assertSame(typeB, TypeCombiner.INSTANCE.reduce(list(typeA.makeValueNullable(true), typeB)));
        // A and C? are unrelated, so the result is an intersection of both; C loses its
        // nullability because A is not null, and the result renders as {A & C}.
        ValueType both = TypeCombiner.INSTANCE.reduce(list(typeA, typeC.makeValueNullable(true)));
        assertEquals(new UnionType(List.of(typeA, typeC)), both.getConstructor());
        assertEquals("{A & C}", both.toString());
        // intersections are flattened, a nullable one making its parts nullable
        ValueType nullableBoth = both.makeValueNullable(true);
        // Reducing the nullable {A & C} with C? flattens the intersection into A? and C?, with the
        // repeated C? appearing once.
        assertEquals(new UnionType(List.of(typeA.makeValueNullable(true), typeC.makeValueNullable(true))),
                TypeCombiner.INSTANCE.reduce(list(nullableBoth, typeC.makeValueNullable(true))).getConstructor());

        // integer literal types keep the possible types they share
        ValueType intOrLong = TypeFactory.createSimpleType(MemberScope.EMPTY, Attributes.EMPTY, new LiteralTypeHead(Set.of(typeA, typeB)), CollectionsKt.emptyList(), false);
        ValueType longOrShort = TypeFactory.createSimpleType(MemberScope.EMPTY, Attributes.EMPTY, new LiteralTypeHead(Set.of(typeB, typeC)), CollectionsKt.emptyList(), false);
        assertEquals(Set.of(typeB), ((LiteralTypeHead) TypeCombiner.INSTANCE.reduce(list(intOrLong, longOrShort)).getConstructor()).possibleTypes);

        // only attributes present and equal in every type remain
        AttributeValue shared = new AttributeValue("x", 1);
        ValueType first = typeA.replaceAttributes(attrs(shared, new AttributeValue("y", 2)));
        ValueType second = typeA.replaceAttributes(attrs(shared, new AttributeValue("y", 3)));
        // x=1 is present and equal in both types while y differs (2 against 3), so only x
        // survives.
        assertEquals(attrs(shared), TypeCombiner.INSTANCE.reduce(list(first, second)).getAttributes());
        // An empty list has nothing to reduce and fails with UnsupportedOperationException.
        assertThrows(UnsupportedOperationException.class, () -> TypeCombiner.INSTANCE.reduce(new ArrayList()));
    }

    @Test
    public void capturedTypesCopyOnChange() {
        Scope projection = new Scope(VarianceKind.OUT_VARIANCE, typeA);
        CapturedTypeConstructor constructor = new CapturedTypeConstructor(projection, null, null, null);
        CapturedType captured = new CapturedType(projection, constructor, false, Attributes.EMPTY);
        // Asking for the nullability the type already has returns the same instance; a change
        // returns a copy that renders with a trailing ?.
        assertSame(captured, captured.makeNullable(false));
        assertEquals("Captured(out A)?", captured.makeNullable(true).toString());
        assertEquals(captured, captured.refine(TypeSubstitution.DEFAULT));
        Attributes marked = attrs(new AttributeValue("k", true));
        assertEquals(marked, captured.replaceAttributes(marked).getAttributes());
        // The constructor's alternatives come from the projection's type, A.
        assertEquals(List.of(typeA), new ArrayList(constructor.getAlternatives()));

        Function0 supertypes = () -> List.of(typeA);
        CapturedTypeConstructor first = new CapturedTypeConstructor(projection, supertypes, null, null);
        ResolvedType resolved = new ResolvedType(null, first, null, marked, true, true);
        // Each substitution makes a copy; every copy keeps the first constructor as its original,
        // equals it, and reports the supertype A supplied lazily by the function.
        ResolvedType once = resolved.substitute(TypeSubstitution.DEFAULT);
        ResolvedType twice = once.substitute(TypeSubstitution.DEFAULT);
        // copies point back at the first constructor and equal it
        assertSame(first, twice.captured.original);
        assertEquals(first, twice.captured);
        assertEquals(List.of(typeA), twice.captured.getAlternatives());
        // withNullability(false) clears both the nullable mark and the flexible-bound flag and
        // keeps the same attributes object.
        ResolvedType notNull = (ResolvedType) resolved.withNullability(false);
        assertFalse(notNull.isMarkedNullable() || notNull.isFlexibleBound);
        assertSame(marked, notNull.attributes);
        // Replacing attributes keeps the flexible-bound flag.
        assertTrue(((ResolvedType) resolved.replaceAttributes(Attributes.EMPTY)).isFlexibleBound);
        // This constructor takes an int mask with bits 8 and 0x10 set, and the resulting type has
        // empty attributes and is not marked nullable.
        ResolvedType flagged = new ResolvedType(null, first, null, marked, true, 8 | 0x10);
        assertTrue(flagged.attributes.isEmpty());
        assertFalse(flagged.markedNullable);
    }

    @Test
    public void warningAnnotatedTypeRendersAndCopies() {
        ValueType typeB = b.getDefaultType();
        BoundedType flexible = (BoundedType) TypeFactory.flexibleType(typeA, c.getDefaultType().makeValueNullable(true));
        WarningAnnotatedType warned = new WarningAnnotatedType(flexible, typeB);
        DescriptorRenderer renderer = new DescriptorRenderer(new RenderOptions());
        // Without renderEnhancement the flexible origin (A..C?) is rendered; once the option is
        // on, the enhancement B is rendered instead.
        assertEquals("(A..C?)", warned.appendTo(renderer, renderer));
        renderer.options.renderEnhancement.value = true;
        assertEquals("B", warned.appendTo(renderer, renderer));

        Delegate nullable = warned.makeNullable(true);
        // makeNullable applies to both the origin, giving (A?..C?), and the enhancement, giving
        // B?, which toString shows in the bracketed prefix.
        assertEquals("[@EnhancedForWarnings(B?)] (A?..C?)", nullable.toString());
        Attributes marked = attrs(new AttributeValue("k", 2));
        WarningAnnotatedType copy = (WarningAnnotatedType) warned.replaceAttributes(marked);
        assertEquals(marked, copy.getAttributes());
        // getAnnotations returns the enhancement type object itself, unchanged by replacing
        // attributes.
        assertSame(typeB, copy.getAnnotations());
    }

    @Test
    public void inlineClassesAndDenotableTypes() {
        ValueType underlying = c.getDefaultType();
        Cls value = new Cls(pkg, "Value", CollectionsKt.emptyList(), CollectionsKt.emptyList(), new InlineClassRepresentation(new Identifier("raw"), underlying));
        EmptyPackage kotlin = new EmptyPackage(module, new PackageName("kotlin"), 0);
        // Result is declared in the kotlin package; it is an inline class, but the checks below
        // find it not denotable.
        Cls result = new Cls(kotlin, "Result", CollectionsKt.emptyList(), CollectionsKt.emptyList(), new InlineClassRepresentation(new Identifier("value"), underlying));
        assertTrue(InlineClassUtilsKt.isInlineClass(value));
        assertFalse(InlineClassUtilsKt.isInlineClass(a));
        // The underlying type is the one given in the representation, and a class that is not
        // inline has none, so null.
        assertSame(underlying, InlineClassUtilsKt.getUnderlyingType(value.getDefaultType()));
        assertNull(InlineClassUtilsKt.getUnderlyingType(typeA));

        // Of these three types only the inline class Value counts as denotable.
        assertTrue(TypeUtils.isDenotable(value.getDefaultType()));
        assertFalse(TypeUtils.isDenotable(result.getDefaultType()));
        assertFalse(TypeUtils.isDenotable(typeA));
        // a type parameter stands for its class bound
        TypeAlias boundByValue = new TypeAlias(pkg, new Identifier("T"), 0, VarianceKind.INVARIANT, List.of(value.getDefaultType()));
        TypeAlias boundByA = new TypeAlias(pkg, new Identifier("U"), 0, VarianceKind.INVARIANT, List.of(typeA));
        // A type parameter is judged by its bound, so T bounded by Value is denotable and U
        // bounded by A is not.
        assertTrue(TypeUtils.isDenotable(boundByValue.getDefaultType()));
        assertFalse(TypeUtils.isDenotable(boundByA.getDefaultType()));
    }

    @Test
    public void javaAnnotationsMapToKotlinOnes() {
        ComponentContext context = new ComponentContext(new ResolverComponents(new Storage()));
        AnnotationOwner sample = new AnnotationOwner(Sample.class);
        // TYPE and METHOD map to the Kotlin targets CLASS, FILE, FUNCTION, PROPERTY_GETTER and
        // PROPERTY_SETTER, under the allowed-targets argument.
        AnnotationDescriptor target = JvmAnnotationMapping.mapAnnotation(KotlinAnnotationNames.TARGET, sample, context);
        assertEquals(Map.of(JvmAnnotationMapping.ALLOWED_TARGETS_NAME, List.of(AnnotationTarget.CLASS, AnnotationTarget.FILE,
                AnnotationTarget.FUNCTION, AnnotationTarget.PROPERTY_GETTER, AnnotationTarget.PROPERTY_SETTER)), target.getAllValueArguments());
        AnnotationDescriptor retention = JvmAnnotationMapping.mapAnnotation(KotlinAnnotationNames.RETENTION, sample, context);
        assertEquals(KotlinAnnotationNames.RETENTION, retention.getFqName());
        // Java RUNTIME retention maps to Kotlin RUNTIME, and Java CLASS retention maps to BINARY.
        assertEquals(Map.of(JvmAnnotationMapping.VALUE_NAME, AnnotationRetention.RUNTIME), retention.getAllValueArguments());
        assertEquals(Map.of(JvmAnnotationMapping.VALUE_NAME, AnnotationRetention.BINARY),
                JvmAnnotationMapping.mapAnnotation(KotlinAnnotationNames.RETENTION, new AnnotationOwner(Binary.class), context).getAllValueArguments());
        // Java @Deprecated maps to a Kotlin Deprecated whose message argument is "Deprecated in
        // Java".
        assertEquals("Deprecated in Java", JvmAnnotationMapping.mapAnnotation(KotlinAnnotationNames.DEPRECATED, sample, context)
                .getAllValueArguments().get(JvmAnnotationMapping.MESSAGE_NAME));
        assertEquals(KotlinAnnotationNames.DOCUMENTED, JvmAnnotationMapping.mapAnnotation(KotlinAnnotationNames.DOCUMENTED, sample, context).getFqName());
        // The result is null when the Java class lacks the annotation or when the Kotlin name has
        // no mapping.
        assertNull(JvmAnnotationMapping.mapAnnotation(KotlinAnnotationNames.TARGET, new AnnotationOwner(Binary.class), context));
        assertNull(JvmAnnotationMapping.mapAnnotation(new QualifiedName("p.Other"), sample, context));

        JavaAnnotation other = new AnnotationOwner(Shape.class).findAnnotation(new FqName(Sample.class.getCanonicalName()));
        // An annotation that is not one of the mapped ones is wrapped as it is and exposes its own
        // arguments, here name "y" from Shape.
        AnnotationDescriptor lazy = JvmAnnotationMapping.createMappedAnnotation(context, other, false);
        assertEquals(Map.of(new Identifier("name"), "y"), lazy.getAllValueArguments());
        // a Java @Target is mapped only by name, through mapAnnotation
        assertNull(JvmAnnotationMapping.createMappedAnnotation(context, sample.findAnnotation(JavaAnnotationNames.JAVA_TARGET_ANNOTATION), false));
    }

    @Test
    public void catalogIndexesDeclaredMembers() {
        // The filter accepts every member, and both overloads of area are found.
        CachedCatalog shape = new CachedCatalog(new ClassModel(Shape.class), member -> true);
        assertEquals(2, shape.findMethods(new MemberName("area")).size());
        // an interface's own Object methods are left out
        assertTrue(shape.findMethods(new MemberName("toString")).isEmpty());
        assertEquals(Set.of(new MemberName("area")), shape.methodNames());

        // The filter drops static fields, so count is absent while x and y are found both as
        // fields and as record components.
        CachedCatalog point = new CachedCatalog(new ClassModel(Point.class), member -> !(member instanceof FieldModel)
                || !java.lang.reflect.Modifier.isStatic(((FieldModel) member).field.getModifiers()));
        assertEquals(Set.of(new MemberName("x"), new MemberName("y")), point.fieldNames());
        assertNull(point.findField(new MemberName("count")));
        assertEquals("x", point.findField(new MemberName("x")).field.getName());
        assertEquals(Set.of(new MemberName("x"), new MemberName("y")), point.componentNames());
        assertEquals("y", point.findComponent(new MemberName("y")).component.getName());
    }

    @Test
    public void fieldSignatureIsItsGetter() throws Exception {
        class Holder {
            int count;
            boolean isOpen;
            String name;
        }
        // The signature is the JVM descriptor of the getter: "get" plus the capitalised field
        // name, except that the boolean isOpen keeps its name, followed by ()I, ()Z or
        // ()Ljava/lang/String;.
        assertEquals("getCount()I", new FieldDescriptor(Holder.class.getDeclaredField("count")).signature());
        assertEquals("isOpen()Z", new FieldDescriptor(Holder.class.getDeclaredField("isOpen")).signature());
        assertEquals("getName()Ljava/lang/String;", new FieldDescriptor(Holder.class.getDeclaredField("name")).signature());
    }

    @Test
    public void packageFragmentRendersWithItsName() {
        EmptyPackage fragment = new EmptyPackage(module, new PackageName("a.b"), 0);
        DescriptorRenderer renderer = new DescriptorRenderer(new RenderOptions());
        StringBuilder sb = new StringBuilder();
        // With mode 0 the fragment renders as package-fragment and its name; with debug mode on, "
        // in" and the module name are appended; mode 8 returns null.
        fragment.accept(new ViewHolder(0, renderer), sb);
        assertEquals("package-fragment a.b", sb.toString());
        renderer.options.debugMode.value = true;
        StringBuilder debug = new StringBuilder();
        fragment.accept(new ViewHolder(0, renderer), debug);
        assertEquals("package-fragment a.b in <test>", debug.toString());
        assertNull(fragment.accept(new ViewHolder(8, renderer), debug));
        assertEquals("package a.b of module <test>", fragment.toString());

        ItemCollection provider = new ItemCollection(list(fragment, pkg, new EmptyPackage(module, new PackageName("a.b.c"), 0)));
        // Sub-packages of a.b come from the fragments' names, here only a.b.c.
        assertEquals(List.of(new FqName("a.b.c")), provider.getSubPackagesOf(new FqName("a.b"), null));
        assertFalse(provider.isEmpty(new FqName("a.b")));
        // a has no fragment of its own, only a descendant, so it counts as empty.
        assertTrue(provider.isEmpty(new FqName("a")));
    }

    @Test
    public void nullabilityQualifierCopiesByMask() {
        NullabilityQualifierWithMigrationStatus status = new NullabilityQualifierWithMigrationStatus(Nullability.NULLABLE, true);
        // Each set bit in the last argument keeps a field from status and ignores the argument
        // given: bit 1 keeps the nullability and bit 2 keeps the boolean. Mask 1 gives (NULLABLE,
        // false), mask 2 gives (NOT_NULL, true), and mask 3 keeps both fields, so it hashes like
        // status.
        assertEquals(new NullabilityQualifierWithMigrationStatus(Nullability.NULLABLE, false),
                NullabilityQualifierWithMigrationStatus.copy(status, Nullability.NOT_NULL, false, 1));
        assertEquals(new NullabilityQualifierWithMigrationStatus(Nullability.NOT_NULL, true),
                NullabilityQualifierWithMigrationStatus.copy(status, Nullability.NOT_NULL, false, 2));
        assertNotEquals(status, NullabilityQualifierWithMigrationStatus.copy(status, null, false, 1));
        assertEquals(status.hashCode(), NullabilityQualifierWithMigrationStatus.copy(status, null, false, 3).hashCode());
    }

    @Test
    public void lookupFindsExtensionsByKey() {
        ExtensionKey key = new Key(1);
        Extension extension = () -> key;
        ExtensionSet extensions = new ExtensionSet();
        extensions.fields.put(key, extension);
        // The extension is found under its key; a key that is absent gives null and false.
        assertSame(extension, LookupUtils.findFirstMatch(extensions, key));
        assertTrue(LookupUtils.containsMatch(extensions, key));
        ExtensionKey missing = new Key(2);
        assertNull(LookupUtils.findFirstMatch(extensions, missing));
        assertFalse(LookupUtils.containsMatch(extensions, missing));
    }

    @Test
    public void modeSwitchedFilterCapturesProjections() {
        TypeAlias t = new TypeAlias(pkg, new Identifier("T"), 0, VarianceKind.INVARIANT, CollectionsKt.emptyList());
        TypeAlias out = new TypeAlias(pkg, new Identifier("R"), 1, VarianceKind.OUT_VARIANCE, CollectionsKt.emptyList());
        Cls pair = new Cls(pkg, "Pair", List.of(t, out), CollectionsKt.emptyList(), null);
        Scope outA = new Scope(VarianceKind.OUT_VARIANCE, typeA);
        ProjectionSubstitution arguments = new ProjectionSubstitution(pair.typeConstructor, List.of(outA, outA));
        // Mode 0 captures: an out projection on the invariant T becomes Captured(out A).
        ModeSwitchedFilter capturing = new ModeSwitchedFilter(arguments, 0);
        assertEquals("Captured(out A)", capturing.scopeFor(t.getDefaultType()).toString());
        // a projection of the parameter's own variance is as good as invariant
        assertEquals(new Scope(VarianceKind.INVARIANT, typeA), capturing.scopeFor(out.getDefaultType()));
        // A type that is not one of Pair's parameters has no scope.
        assertNull(capturing.scopeFor(typeA));
        assertTrue(capturing.approximatesInverse());
        // Mode 1 returns the projection object unchanged and does not approximate the inverse.
        ModeSwitchedFilter plain = new ModeSwitchedFilter(arguments, 1);
        assertSame(outA, plain.scopeFor(t.getDefaultType()));
        assertFalse(plain.approximatesInverse());
    }

    @Test
    public void numberCastsResolveBuiltInTypes() {
        NumberCastExpression real = new NumberCastExpression(2.5);
        assertEquals("2.5.toDouble()", real.toString());
        assertEquals("Double", real.resolveType(module).toString());
        assertEquals("1.5.toFloat()", new NumberCastExpression(1.5f).toString());
        NumberCastExpression flag = new NumberCastExpression(Boolean.TRUE);
        // A Boolean renders bare and resolves to the very instance of the module built-ins'
        // boolean primitive type.
        assertEquals("true", flag.toString());
        assertSame(module.getBuiltIns().primitiveType(PrimitiveKind.BOOLEAN), flag.resolveType(module));
    }
}
