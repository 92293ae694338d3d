package unnamed;

/** GeneratedMessage under the name ListMessageBuilder builds. */
public abstract class AbstractMessageBase extends GeneratedMessage implements BuildableMessage {
}
