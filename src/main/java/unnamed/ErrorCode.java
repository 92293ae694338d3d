package unnamed;

/** HTTP/2 error codes (RFC 7540 section 7) with their wire values. */
public enum ErrorCode {
    PROTOCOL_ERROR(1),
    CANCEL(8);

    /**
     * The 32-bit value written as the payload of a RST_STREAM frame.
     */
    public final int httpCode;

    ErrorCode(int httpCode) {
        this.httpCode = httpCode;
    }
}
