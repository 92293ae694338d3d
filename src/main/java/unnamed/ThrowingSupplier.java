/*
 * An object constructor that never builds an object, because construct always throws a
 * JsonIOException carrying the stored message. This defers the failure until construct is actually
 * called.
 */
package unnamed;

import com.google.gson.JsonIOException;
import com.google.gson.internal.ObjectConstructor;

public final class ThrowingSupplier implements ObjectConstructor {
    public final int code;
    public final String message;

    public ThrowingSupplier(String message, int code) {
        this.code = code;
        this.message = message;
    }

    @Override
    public final Object construct() {
        String msg = message;
        // Every branch, including default, throws the same exception, so the code value only
        // chooses which branch runs.
        switch (code) {
            case 0:
                throw new JsonIOException(msg);
            case 1:
                throw new JsonIOException(msg);
            case 2:
                throw new JsonIOException(msg);
            case 3:
                throw new JsonIOException(msg);
            case 4:
                throw new JsonIOException(msg);
            default:
                throw new JsonIOException(msg);
        }
    }
}
