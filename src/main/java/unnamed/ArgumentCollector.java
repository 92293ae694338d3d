/*
 * Collects one annotation's arguments by parameter name as the reader callbacks arrive. Plain
 * values become constant arguments, and class literals and enum entries are wrapped. Arrays go to
 * a separate reader, and nested annotations go to a child collector linked back to this one.
 * finish freezes the arguments into an AnnotationModel.
 */
package unnamed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Collects one annotation's arguments; when done it adds the annotation to the result list, and a
 * nested one also to its parent's arguments.
 */
public final class ArgumentCollector implements ArgumentReader {
    public final AnnotationLoader loader;
    public final ClassRef classId;
    public final ClassModel descriptor;
    public final SourceInfo source;
    public final List result;
    /**
     * Filled by the read calls; a later read under the same name replaces the earlier value.
     */
    public final HashMap<Identifier, Object> arguments = new HashMap<>();
    /**
     * Set only on collectors made by readNestedAnnotation.
     */
    private ArgumentCollector parent;
    private Identifier parentName;

    public ArgumentCollector(AnnotationLoader loader, ClassRef classId, ClassModel descriptor, SourceInfo source, List result) {
        this.loader = loader;
        this.classId = classId;
        this.descriptor = descriptor;
        this.source = source;
        this.result = result;
    }

    @Override
    public void readValue(Identifier name, Object value) {
        // Values without a name are dropped.
        if (name != null) {
            // A value that cannot be turned into a constant is stored as a ConstantError, so the
            // argument still appears in the map.
            ConstantArg constant = Factories.constantValue(value, loader.module);
            arguments.put(name, constant != null ? constant : new ConstantError("Unsupported annotation argument: " + name));
        }
    }

    @Override
    public void readClassLiteral(Identifier name, ClassLiteral value) {
        arguments.put(name, new KClassConstant(new NormalClassValue(value)));
    }

    @Override
    public void readEnum(Identifier name, ClassRef enumClassId, Identifier entryName) {
        arguments.put(name, new EnumConstant(enumClassId, entryName));
    }

    @Override
    public ArrayArgumentReader readArray(Identifier name) {
        // The array reader gets this collector so that it can store the array argument under name.
        return new MapPluginHandler(loader, name, this);
    }

    @Override
    public ArgumentReader readNestedAnnotation(ClassRef classId, Identifier name) {
        // The nested collector writes its model into its own throwaway list, with no source, so it
        // does not land in this collector's result list.
        ArgumentCollector nested = loader.loadAnnotation(classId, SourceMarker.NONE, new ArrayList());
        nested.parent = this;
        nested.parentName = name;
        return nested;
    }

    @Override
    public void finish() {
        // The arguments are copied so that reads arriving after finish cannot change the model.
        AnnotationModel model = new AnnotationModel(classId, new HashMap<>(arguments), source);
        result.add(model);
        // A nested annotation must finish before its parent does, or it is missing from the
        // parent's model.
        if (parent != null) {
            parent.arguments.put(parentName, new NestedAnnotationArg(model));
        }
    }
}
