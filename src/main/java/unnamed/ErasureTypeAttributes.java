package unnamed;

/** Attributes of a type-parameter erasure, a part of its cache key. */
public interface ErasureTypeAttributes {
}
