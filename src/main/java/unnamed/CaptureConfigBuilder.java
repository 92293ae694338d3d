package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** Builds a capture config: the template and the surfaces that the unpacker adds. */
public final class CaptureConfigBuilder {
    public int template = -1;
    public final List<Object> surfaces = new ArrayList<>();

    public List<Object> build() {
        // Returns a copy, so surfaces added after build do not show in the result.
        return Collections.unmodifiableList(new ArrayList<>(surfaces));
    }
}
