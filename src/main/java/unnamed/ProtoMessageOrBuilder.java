package unnamed;

/** What ProtoMessage and its builder have in common. */
public interface ProtoMessageOrBuilder {
}
