// Stand-in for CameraX's image analyzer (CameraX is not served): resumes its work on its executor
// once a result it handed out is closed.
package unnamed;

import java.util.concurrent.Executor;

public abstract class Controller {
    public final Executor executor;

    protected Controller(Executor executor) {
        this.executor = executor;
    }

    public abstract void processNext();
}
