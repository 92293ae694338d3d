package unnamed;

import android.database.Cursor;
import android.util.Base64;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Function;

/** Reads query results into values. */
public final class CursorMappers {
    /** Rows of (_id, backend_name, priority, extras) as transport contexts; extras are Base64 text. */
    public static final Function<Cursor, Object> toContextList = cursor -> {
        List<TransportContext> contexts = new ArrayList<>();
        while (cursor.moveToNext()) {
            // Column 3 is extras. A null column gives null extras, not an empty array.
            String extras = cursor.getString(3);
            // Only backend_name in column 1 and the extras are read. Malformed Base64 throws
            // IllegalArgumentException.
            contexts.add(new TransportContext(cursor.getString(1), extras != null ? Base64.decode(extras, Base64.DEFAULT) : null));
        }
        return contexts;
    };

    private CursorMappers() {
    }
}
