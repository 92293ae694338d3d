package unnamed;

/** Reads one message of a type from a coded input. */
public interface MessageParser {
    /**
     * Partial: required fields may be left unset, so check isInitialized afterwards.
     */
    Object parsePartialFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException;
}
