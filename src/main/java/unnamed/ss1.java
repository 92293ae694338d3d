package unnamed;

/** A Firebase object encoder under another name; see Encoder. */
public interface ss1 extends Encoder {
}
