/*
 * Immutable pair of a nullability qualifier and a warning-only flag. equals and hashCode both use
 * the two fields. copy builds a new instance and takes each field either from an existing status
 * or from its arguments.
 */
package unnamed;

public final class NullabilityQualifierWithMigrationStatus {
    public final Nullability qualifier;
    public final boolean isForWarningOnly;

    public NullabilityQualifierWithMigrationStatus(Nullability qualifier, boolean isForWarningOnly) {
        this.qualifier = qualifier;
        this.isForWarningOnly = isForWarningOnly;
    }

    // Bit 0 of mask keeps the current qualifier, bit 1 the current warning flag.
    public static NullabilityQualifierWithMigrationStatus copy(NullabilityQualifierWithMigrationStatus status, Nullability qualifier,
            boolean isForWarningOnly, int mask) {
        // Mask 3 yields a copy equal to status, and mask 0 uses both arguments. With mask 1,
        // status(NOT_NULL, false) and arguments (x, true) give (NOT_NULL, true).
        if ((mask & 1) != 0) {
            qualifier = status.qualifier;
        }
        boolean forWarningOnly = (mask & 2) != 0 ? status.isForWarningOnly : isForWarningOnly;
        return new NullabilityQualifierWithMigrationStatus(qualifier, forWarningOnly);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof NullabilityQualifierWithMigrationStatus)) {
            return false;
        }
        NullabilityQualifierWithMigrationStatus other = (NullabilityQualifierWithMigrationStatus) obj;
        // Qualifiers are compared by identity.
        if (this.qualifier != other.qualifier) {
            return false;
        }
        return this.isForWarningOnly == other.isForWarningOnly;
    }

    @Override
    public final int hashCode() {
        // Throws NullPointerException when qualifier is null. Example: two objects with the same
        // qualifier differ in hash by exactly 1 when only the flag differs.
        return (this.qualifier.hashCode() * 31) + (this.isForWarningOnly ? 1 : 0);
    }

    @Override
    public final String toString() {
        return "NullabilityQualifierWithMigrationStatus(qualifier=" + this.qualifier + ", isForWarningOnly=" + this.isForWarningOnly + ")";
    }
}
