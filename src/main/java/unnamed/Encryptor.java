package unnamed;

/** Encrypts a value. */
public interface Encryptor {
    /**
     * Any failure comes out as a checked Exception, which callers must handle or rethrow.
     */
    byte[] encrypt(byte[] input) throws Exception;
}
