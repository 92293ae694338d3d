package unnamed;

/** The builder a MessageWrapper is made from. */
public interface WrapperSource {
}
