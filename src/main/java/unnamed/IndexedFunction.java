package unnamed;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.Map;

import kotlin.annotation.AnnotationRetention;
import kotlin.jvm.functions.Function0;

/** Computes an annotation descriptor's arguments; kind 11 maps Java's retention onto Kotlin's. */
public final class IndexedFunction implements Function0 {
    public final AnnotationDescriptorBase owner;

    public IndexedFunction(int kind, AnnotationDescriptorBase owner) {
        this.owner = owner;
    }

    /** CLASS retention is Kotlin's BINARY; SOURCE and RUNTIME keep their names. */
    @Override
    public Object invoke() {
        // Assumes the owner wraps a java.lang.annotation.Retention; any other annotation throws
        // ClassCastException.
        RetentionPolicy policy = ((Retention) owner.annotation.annotation).value();
        // Kotlin's enum has no CLASS constant, so valueOf would throw on it.
        AnnotationRetention retention = policy == RetentionPolicy.CLASS ? AnnotationRetention.BINARY : AnnotationRetention.valueOf(policy.name());
        return Map.of(JvmAnnotationMapping.VALUE_NAME, retention);
    }
}
