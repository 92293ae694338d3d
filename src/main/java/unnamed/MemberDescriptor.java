package unnamed;

/** A member's JVM signature, such as a property's getter "getCount()I". */
public abstract class MemberDescriptor {
    public abstract String signature();
}
