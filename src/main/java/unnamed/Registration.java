package unnamed;

import kotlinx.coroutines.DisposableHandle;

/** A registered callback that dispose() takes back. */
public interface Registration extends DisposableHandle {
}
