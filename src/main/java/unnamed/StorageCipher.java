package unnamed;

/** Encrypts and decrypts the values of a secure store. */
public interface StorageCipher {
}
