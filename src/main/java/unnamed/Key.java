package unnamed;

/** An options value that identifies an API client's configuration. */
public interface Key {
}
