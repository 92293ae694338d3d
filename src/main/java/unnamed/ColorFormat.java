/*
 * Enumerates color formats as bare constants, with no fields or behavior attached.
 */
package unnamed;

public enum ColorFormat {
    UNKNOWN,
    DEFAULT,
    YUV
}
