package unnamed;

/** The handle a StatefulSource gives out. */
public interface SourceHandle {
}
