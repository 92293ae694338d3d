/*
 * Presents a Java @Target annotation as Kotlin's target annotation. getAllValueArguments reads the
 * Java annotation's element types and maps each one to the Kotlin annotation targets it covers. It
 * returns them as a single-entry map under the allowed-targets name.
 */
package unnamed;

import java.lang.annotation.ElementType;
import java.lang.annotation.Target;
import java.util.ArrayList;
import java.util.Map;

import kotlin.annotation.AnnotationTarget;

/** Java's @Target seen as Kotlin's: each Java element type becomes the Kotlin targets it covers. */
public final class TargetAnnotationDescriptor extends AnnotationDescriptorBase {
    public TargetAnnotationDescriptor(JavaAnnotation annotation, ComponentContext context) {
        super(context, annotation, KotlinAnnotationNames.TARGET);
    }

    @Override
    public Map getAllValueArguments() {
        ArrayList targets = new ArrayList();
        // Element types are taken in their declared order and nothing is deduplicated, so
        // @Target({TYPE, TYPE}) yields CLASS, FILE, CLASS, FILE.
        for (ElementType type : ((Target) annotation.annotation).value()) {
            switch (type) {
                // A Java type declaration yields two Kotlin targets, CLASS and FILE.
                case TYPE:
                    targets.add(AnnotationTarget.CLASS);
                    targets.add(AnnotationTarget.FILE);
                    break;
                case ANNOTATION_TYPE:
                    targets.add(AnnotationTarget.ANNOTATION_CLASS);
                    break;
                case TYPE_PARAMETER:
                    targets.add(AnnotationTarget.TYPE_PARAMETER);
                    break;
                case FIELD:
                    targets.add(AnnotationTarget.FIELD);
                    break;
                case LOCAL_VARIABLE:
                    targets.add(AnnotationTarget.LOCAL_VARIABLE);
                    break;
                case PARAMETER:
                    targets.add(AnnotationTarget.VALUE_PARAMETER);
                    break;
                case CONSTRUCTOR:
                    targets.add(AnnotationTarget.CONSTRUCTOR);
                    break;
                // A Java method maps to Kotlin functions and to both property accessors, so METHOD
                // adds three targets.
                case METHOD:
                    targets.add(AnnotationTarget.FUNCTION);
                    targets.add(AnnotationTarget.PROPERTY_GETTER);
                    targets.add(AnnotationTarget.PROPERTY_SETTER);
                    break;
                case TYPE_USE:
                    targets.add(AnnotationTarget.TYPE);
                    break;
                default:
                    // packages, modules and record components have no Kotlin target
                    break;
            }
        }
        // An empty value array gives an empty list, and Map.of makes the returned map
        // unmodifiable.
        return Map.of(JvmAnnotationMapping.ALLOWED_TARGETS_NAME, targets);
    }
}
