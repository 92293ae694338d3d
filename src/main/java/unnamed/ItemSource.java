package unnamed;

/** Where items come from. */
public interface ItemSource {
}
