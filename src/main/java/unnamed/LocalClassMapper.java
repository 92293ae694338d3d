/*
 * Maps a request to a placeholder descriptor, with kind choosing the behaviour. Kind 0 turns a
 * ClassRequest into a PlaceholderClass. Its container is either its outer class, resolved through
 * the handler with the remaining counts, or its package fragment. Any other kind wraps a
 * PackageName in an EmptyPackage bound to the handler's second member.
 */
package unnamed;

import java.util.List;
import java.util.Objects;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Lambda;

public final class LocalClassMapper extends Lambda implements ChildRef {
    public final int kind;
    public final MapPluginHandler resolver;

    @Override
    public final Object invoke(Object target) {
        switch (this.kind) {
            default: {
                final PackageName packageName = (PackageName)target;
                packageName.getClass();
                return new EmptyPackage((ModuleRef)this.resolver.second, packageName, 0);
            }
            case 0: {
                final ClassRequest request = (ClassRequest)target;
                request.getClass();
                final ClassRef classRef = request.classRef;
                final List counts = request.typeParameterCounts;
                final MapPluginHandler handler = this.resolver;
                PlaceholderClass result;
                // Local classes are not built; they are passed to Failures.report, and if that
                // returns, the result is null.
                if (!classRef.local) {
                    final ClassRef outer = classRef.outer();
                    ClassOrPackageFragmentDescriptor container;
                    if (outer != null) {
                        // The first count belongs to this class, so the outer class gets the rest;
                        // for example, counts [2, 1] give this class 2 type parameters and pass
                        // [1] to its outer class.
                        container = handler.getClassDescriptor(outer, CollectionsKt.drop(counts, 1));
                    }
                    else {
                        final CachedFunction fragments = (CachedFunction)handler.third;
                        final PackageName packageName = classRef.packageName();
                        packageName.getClass();
                        // A top-level class is placed in the package fragment that the handler's
                        // cached function computes from its package name.
                        container = (ClassOrPackageFragmentDescriptor)fragments.compute(packageName);
                    }
                    final boolean inner = !classRef.relativeName.parent().isRoot();
                    final Integer count;
                    result = new PlaceholderClass((Storage)handler.first, container, Objects.requireNonNull(classRef.shortName()), inner,
                            (count = (Integer)CollectionsKt.firstOrNull(counts)) != null ? count.intValue() : 0);
                }
                else {
                    Failures.report("Unresolved local class: ", classRef);
                    result = null;
                }
                return result;
            }
        }
    }

    public LocalClassMapper(final MapPluginHandler mapPluginHandler, final int kind) {
        super(1);
        this.kind = kind;
        this.resolver = mapPluginHandler;
    }
}
