package unnamed;

/** Message under the name ListMessageBuilder merges from. */
public interface BuildableMessage extends Message {
}
