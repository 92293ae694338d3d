package unnamed;

/** A type as the type checker's state handles it (obfuscated name kept). */
public interface y91 {
}
