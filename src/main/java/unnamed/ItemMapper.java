package unnamed;

/** Turns items into others. */
public interface ItemMapper {
}
