/*
 * Wraps a JVM signature string so it can key annotation maps: equality, hash and text all come
 * from that string.
 */
package unnamed;

/** A member's JVM signature, the key of its annotations. */
public final class MemberSignature {
    public final String signature;

    public MemberSignature(String signature) {
        this.signature = signature;
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof MemberSignature && signature.equals(((MemberSignature) o).signature);
    }

    @Override
    public int hashCode() {
        return signature.hashCode();
    }

    @Override
    public String toString() {
        return signature;
    }
}
