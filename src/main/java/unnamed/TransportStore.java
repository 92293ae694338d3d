package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Function;

/** The event store of one package: the transport contexts that have events waiting to upload. */
public final class TransportStore {
    public final Clock clock = new Clock(0);
    /**
     * Seven days in milliseconds: 7 * 24 * 60 * 60 * 1000 = 604,800,000.
     */
    public final Config config = new Config(7L * 24 * 60 * 60 * 1000);
    private SQLiteDatabase database;
    public final String packageName;
    /**
     * Keeps insertion order and ignores a context that was already added.
     */
    public final Set<TransportContext> activeContexts = new LinkedHashSet<TransportContext>();

    public TransportStore(String packageName) {
        this.packageName = packageName;
    }

    public List<TransportContext> loadActiveContexts() {
        // A copy, so callers can change the returned list without touching the store.
        return new ArrayList<TransportContext>(activeContexts);
    }

    /** The event database: its transport_contexts and events tables, made in memory on first use. */
    public synchronized SQLiteDatabase database() {
        // The method is synchronized, so two threads cannot each create and initialize a separate
        // database.
        if (database == null) {
            // create(null) opens an in-memory database, whose tables and rows are gone once it
            // closes.
            database = SQLiteDatabase.create(null);
            database.execSQL("CREATE TABLE transport_contexts (_id INTEGER PRIMARY KEY, backend_name TEXT NOT NULL, priority INTEGER NOT NULL, extras TEXT)");
            database.execSQL("CREATE TABLE events (_id INTEGER PRIMARY KEY, context_id INTEGER NOT NULL, timestamp_ms INTEGER NOT NULL)");
        }
        return database;
    }

    /** Maps the cursor's rows and closes it. */
    public static Object useCursor(Cursor cursor, Function<Cursor, Object> mapper) {
        try {
            return mapper.apply(cursor);
        } finally {
            cursor.close();
        }
    }

    /** How long events are kept. */
    public static final class Config {
        public final long maxAgeMs;

        public Config(long maxAgeMs) {
            this.maxAgeMs = maxAgeMs;
        }
    }
}
