/*
 * Base for a package fragment descriptor that records the package's qualified name and owning
 * module and reports no source. Its description string serves as toString. accept renders the
 * fragment into a StringBuilder through a DescriptorRenderer.
 */
package unnamed;

import kotlin.Unit;

public abstract class PackageFragmentDescriptorImpl extends DeclarationDescriptorImpl implements PackageFragmentDescriptor {
    public final FqName fqName;
    public final String description;

    public PackageFragmentDescriptorImpl(ModuleDescriptor moduleDescriptor, FqName fqName) {
        // The descriptor's own name is the last segment of fqName, with no annotations.
        super(moduleDescriptor, Annotations.EMPTY, fqName.shortName(), SourceElement.NO_SOURCE);
        moduleDescriptor.getClass();
        fqName.getClass();
        this.fqName = fqName;
        // The description is built once here, and toString returns it unchanged.
        this.description = "package " + fqName + " of " + moduleDescriptor;
    }



    @Override
    public final Object accept(ViewHolder viewHolder, Object obj) {
        // Type 8 does nothing and returns null. Any other type takes obj as the StringBuilder and
        // viewHolder.value as the renderer, appending the name and, when the renderer's options
        // ask for it, " in " plus the containing module.
        switch (viewHolder.type) {
            case 8:
                return null;
            default:
                StringBuilder sb = (StringBuilder) obj;
                DescriptorRenderer completer = (DescriptorRenderer) viewHolder.value;
                completer.getClass();
                completer.renderName(this.fqName, "package-fragment", sb);
                if (completer.options.shouldRenderContainingDeclaration()) {
                    sb.append(" in ");

                    completer.renderContainingDeclaration(this.getContainingDeclaration(), sb, false);
                }

                return Unit.INSTANCE;
        }
    }

    @Override
    public final ModuleDescriptor getContainingDeclaration() {
        // The containing declaration from the superclass is null-checked and narrowed to
        // ModuleDescriptor.
        DeclarationDescriptor containingDeclaration = super.getContainingDeclaration();
        containingDeclaration.getClass();
        return (ModuleDescriptor)containingDeclaration;
    }


    @Override
    public SourceElement getSource() {
        return SourceElement.NO_SOURCE;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
