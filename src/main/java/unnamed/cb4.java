package unnamed;

/** Prepares a type for checking (obfuscated names kept). */
public interface cb4 {
    v03 j(y91 type);
}
