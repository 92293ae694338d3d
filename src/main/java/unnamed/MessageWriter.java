package unnamed;

/** A writer that a message schema writes a message's fields through (CodedOutputWriter is the coded one). */
public interface MessageWriter {
}
