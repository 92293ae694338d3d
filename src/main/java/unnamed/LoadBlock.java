package unnamed;

import java.util.List;
import kotlin.jvm.functions.Function1;

/** The first load of a store: each pending init task turns the data, then the result is the new version. */
public final class LoadBlock {
    public final Repository repository;
    public final MapPluginHandler loader;
    public final Object continuation;

    public LoadBlock(Repository repository, MapPluginHandler loader, Object continuation) {
        this.repository = repository;
        this.loader = loader;
        this.continuation = continuation;
    }

    public Object run() {
        // Tasks run in list order, each taking the data the previous one produced.
        for (Object task : (List<?>) loader.third) {
            repository.data = ((Function1<Object, Object>) task).invoke(repository.data);
        }
        // refresh runs only after every task. If a task throws, the changes made before it stay in
        // repository.data.
        return Repository.refresh(repository, true);
    }
}
