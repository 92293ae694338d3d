package unnamed;

import com.google.firebase.encoders.ObjectEncoder;

/** A Firebase object encoder, the type the data encoders implement. */
public interface Encoder extends ObjectEncoder {
}
