package unnamed;

/** Base of the static list helper classes (Kotlin's collection facade chain); holds no members. */
public abstract class AbstractLists {
}
