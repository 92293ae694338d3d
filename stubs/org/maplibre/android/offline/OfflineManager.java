// Stand-in for MapLibre Native (org.maplibre.android.offline.OfflineManager): its renderer and offline database cannot load on the JVM.
package org.maplibre.android.offline;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONException;

/**
 * Lists, creates and merges offline regions, kept in the regions table of filesDir/mbgl-offline.db.
 * Callbacks run at once on the calling thread.
 */
public class OfflineManager {
    private static OfflineManager instance;
    private final Context context;
    private final File database;
    /** Regions whose download has run; kept for this process only. */
    final Set<Long> downloaded = new HashSet<>();

    private OfflineManager(Context context) {
        this.context = context;
        database = new File(context.getFilesDir(), "mbgl-offline.db");
    }

    public static synchronized OfflineManager getInstance(Context context) {
        // A new application (as each Robolectric test makes) gets its own database.
        if (instance == null || instance.context != context.getApplicationContext()) {
            instance = new OfflineManager(context.getApplicationContext());
        }
        return instance;
    }

    private SQLiteDatabase open() {
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(database, null);
        db.execSQL("CREATE TABLE IF NOT EXISTS regions (id INTEGER PRIMARY KEY AUTOINCREMENT, definition TEXT NOT NULL, description BLOB)");
        return db;
    }

    private List<OfflineRegion> read(SQLiteDatabase db) throws JSONException {
        List<OfflineRegion> regions = new ArrayList<>();
        try (Cursor cursor = db.query("regions", new String[]{"id", "definition", "description"}, null, null, null, null, "id")) {
            while (cursor.moveToNext()) {
                regions.add(new OfflineRegion(this, cursor.getLong(0), OfflineTilePyramidRegionDefinition.fromJson(cursor.getString(1)), cursor.getBlob(2)));
            }
        }
        return regions;
    }

    private OfflineRegion insert(SQLiteDatabase db, OfflineTilePyramidRegionDefinition definition, byte[] metadata) throws JSONException {
        ContentValues values = new ContentValues();
        values.put("definition", definition.toJson());
        values.put("description", metadata);
        return new OfflineRegion(this, db.insertOrThrow("regions", null, values), definition, metadata);
    }

    public void listOfflineRegions(ListOfflineRegionsCallback callback) {
        try (SQLiteDatabase db = open()) {
            callback.onList(read(db).toArray(new OfflineRegion[0]));
        } catch (JSONException | RuntimeException e) {
            callback.onError(e.getMessage());
        }
    }

    public void createOfflineRegion(OfflineRegionDefinition definition, byte[] metadata, CreateOfflineRegionCallback callback) {
        try (SQLiteDatabase db = open()) {
            // Only tile-pyramid definitions are accepted. Any other definition fails this cast and
            // reaches onError, whereas MapLibre also stores geometry region definitions.
            callback.onCreate(insert(db, (OfflineTilePyramidRegionDefinition) definition, metadata));
        } catch (JSONException | RuntimeException e) {
            callback.onError(e.getMessage());
        }
    }

    /** Copies the regions of another offline database into this one and hands over the copies. */
    public void mergeOfflineRegions(String path, MergeOfflineRegionsCallback callback) {
        try (SQLiteDatabase other = SQLiteDatabase.openDatabase(path, null, SQLiteDatabase.OPEN_READONLY); SQLiteDatabase db = open()) {
            List<OfflineRegion> merged = new ArrayList<>();
            for (OfflineRegion region : read(other)) {
                merged.add(insert(db, (OfflineTilePyramidRegionDefinition) region.getDefinition(), region.getMetadata()));
            }
            callback.onMerge(merged.toArray(new OfflineRegion[0]));
        } catch (JSONException | RuntimeException e) {
            callback.onError(e.getMessage());
        }
    }

    void delete(long id) {
        try (SQLiteDatabase db = open()) {
            db.delete("regions", "id = ?", new String[]{String.valueOf(id)});
        }
    }

    void updateMetadata(long id, byte[] metadata) {
        try (SQLiteDatabase db = open()) {
            ContentValues values = new ContentValues();
            values.put("description", metadata);
            db.update("regions", values, "id = ?", new String[]{String.valueOf(id)});
        }
    }

    public void resetDatabase(FileSourceCallback callback) {
        if (!database.exists() || database.delete()) {
            downloaded.clear();
            callback.onSuccess();
        } else {
            callback.onError("Could not delete " + database);
        }
    }

    /** Nothing is ever fetched into an ambient cache here, so it is always clear. */
    public void clearAmbientCache(FileSourceCallback callback) {
        callback.onSuccess();
    }

    /** The limit covers tiles of Mapbox's servers, which the stand-in never fetches. */
    public void setOfflineMapboxTileCountLimit(long limit) {
    }

    public interface ListOfflineRegionsCallback {
        void onList(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface CreateOfflineRegionCallback {
        void onCreate(OfflineRegion offlineRegion);

        void onError(String error);
    }

    public interface MergeOfflineRegionsCallback {
        void onMerge(OfflineRegion[] offlineRegions);

        void onError(String error);
    }

    public interface FileSourceCallback {
        void onSuccess();

        void onError(String message);
    }
}
