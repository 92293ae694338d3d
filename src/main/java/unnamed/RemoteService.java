package unnamed;

/** A Play services remote service interface; its calls go through the binder proxy. */
public interface RemoteService {
}
