package unnamed;

/** A simple type in the type checker's state (obfuscated name kept). */
public interface u91 extends y91 {
}
