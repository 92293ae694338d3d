package unnamed;

/** A writer that a message schema writes a message's fields through (Writer2 is the coded one). */
public interface MessageWriter {
}
