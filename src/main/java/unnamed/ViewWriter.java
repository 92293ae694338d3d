package unnamed;

import java.io.File;

/** Loads a freshly built routing tile view; throws when the tiles cannot be used. */
public interface ViewWriter {
    /**
     * Declared to throw Exception, so callers must handle checked failures of any kind.
     */
    void load(File viewDir) throws Exception;
}
