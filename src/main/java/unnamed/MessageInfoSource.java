package unnamed;

/** A protobuf-lite source of message layouts (generated ones, descriptors, or none). */
public interface MessageInfoSource {
}
