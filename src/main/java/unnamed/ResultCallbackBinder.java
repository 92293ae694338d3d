package unnamed;

import android.os.Binder;
import android.os.Parcel;
import com.google.android.gms.tasks.TaskCompletionSource;

/** The binder a Play services call answers on: the answer completes the task. */
public final class ResultCallbackBinder extends Binder {
    public final int kind;
    public final TaskCompletionSource<Object> completion;

    public ResultCallbackBinder(int kind, TaskCompletionSource<Object> completion) {
        this.kind = kind;
        this.completion = completion;
    }

    @Override
    protected boolean onTransact(int code, Parcel data, Parcel reply, int flags) {
        // Any transaction completes the task with null, whatever its code or data. trySetResult
        // ignores answers after the first.
        completion.trySetResult(null);
        return true;
    }
}
