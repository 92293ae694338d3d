package unnamed;

/** A type prepared for checking (obfuscated name kept). */
public interface v03 {
}
