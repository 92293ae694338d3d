package unnamed;

/** Attributes of a type-parameter erasure, a part of its cache key (obfuscated name kept). */
public interface f11 {
}
