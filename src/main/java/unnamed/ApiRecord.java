package unnamed;

/** A record whose one field, api, ApiEventEncoder writes. */
public final class ApiRecord {
    /**
     * Untyped; the encoder decides how to write it.
     */
    public final Object api;

    public ApiRecord(Object api) {
        this.api = api;
    }
}
