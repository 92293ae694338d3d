/*
 * Runs one offline-pack request from a Flutter MethodCall as a Runnable, picking the work by kind
 * and handing each answer to the UI thread through runOnUiThread. Each branch reads its arguments
 * from the call and works through the activity's search engine or offline store. It then answers
 * success with the result, or, on any throwable, an ErrorReportTask whose error type ERROR_TYPES
 * gives for the kind. Tile requests answer through their own DispatchTask instead.
 */
package unnamed;

import android.util.Log;

import com.quaririo.foxtms_navigation.MainActivity;
import com.quaririo.foxtms_navigation.offline.CountrySpec;
import com.squareup.moshi.JsonAdapter;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import io.flutter.plugin.common.MethodCall;
import io.flutter.plugin.common.MethodChannel;
import kotlin.jvm.internal.Intrinsics;

/**
 * The offline country packs' channel jobs, chosen by kind: 0 search, 1 parking, 2 a map tile,
 * 3 install a country, 4 remove a country. Install and remove answer the new offline status.
 */
public final class ActivityCallTask implements Runnable {
    // ErrorReportTask types by kind: OFFLINE_SEARCH_ERROR, OFFLINE_PARKING_ERROR, OFFLINE_TILE_ERROR,
    // OFFLINE_ERROR, OFFLINE_REMOVE_ERROR.
    private static final int[] ERROR_TYPES = {2, 8, 3, 4, 5};

    public final MainActivity activity;
    public final MethodCall call;
    public final MethodChannel.Result callback;
    public final int kind;

    /**
     * run treats any kind other than 0 to 3 as removal, and ERROR_TYPES has five entries, so the
     * error path indexes it only for kinds 0 to 4.
     */
    public ActivityCallTask(MainActivity activity, MethodCall call, MethodChannel.Result callback, int kind) {
        this.activity = activity;
        this.call = call;
        this.callback = callback;
        this.kind = kind;
    }

    /** The parking lookup. */
    public ActivityCallTask(MethodCall call, MainActivity activity, MethodChannel.Result callback) {
        // Delegates with kind 1, so run takes the parking branch.
        this(activity, call, callback, 1);
    }

    /**
     * Accepts any Number type and keeps null as null; a non-number argument throws
     * ClassCastException, which run reports as an error.
     */
    private static Double toDouble(Object value) {
        return value == null ? null : ((Number) value).doubleValue();
    }

    @Override
    public final void run() {
        MainActivity activity = this.activity;
        MethodCall call = this.call;
        try {
            Object result;
            switch (this.kind) {
                case 0:
                    result = activity.searchEngine().search(toDouble(call.argument("latitude")), toDouble(call.argument("longitude")), call.argument("query"));
                    break;
                case 1: {
                    ArrayList<Pair> points = new ArrayList<>();
                    // Each point is a map whose latitude and longitude entries go into Pair
                    // unconverted; a missing points argument throws in the loop and is reported as
                    // OFFLINE_PARKING_ERROR.
                    for (Map<?, ?> point : (List<Map<?, ?>>) call.argument("points")) {
                        points.add(new Pair(point.get("latitude"), point.get("longitude")));
                    }
                    result = activity.searchEngine().findParking(points);
                    break;
                }
                case 2: {
                    // z, x and y may come as any Number and are narrowed with intValue; the tile
                    // goes back through a DispatchTask of kind 25, and the return skips the
                    // generic success answer below.
                    SnapshotData tile = activity.searchEngine().getTile(((Number) call.argument("z")).intValue(), ((Number) call.argument("x")).intValue(), ((Number) call.argument("y")).intValue());
                    activity.runOnUiThread(new DispatchTask(this.callback, 25, tile));
                    return;
                }
                case 3: {
                    OfflineStore store = activity.offlineStore();
                    CountrySpec spec = ((JsonAdapter<CountrySpec>) activity.countrySpecAdapter$delegate.getValue()).fromJson((String) call.argument("manifest"));
                    // assetsPath is optional and stays null, while a missing graph, pmtiles or
                    // search path makes new File throw.
                    String assets = call.argument("assetsPath");
                    // allowGraphReset is true only when it equals Boolean.TRUE, so null or absent
                    // means false; each install stage is logged under MapOffline.
                    StateChange change = store.installCountry(spec, new File((String) call.argument("graphPath")), new File((String) call.argument("pmtilesPath")), new File((String) call.argument("searchPath")), assets == null ? null : new File(assets), Intrinsics.areEqual(call.argument("allowGraphReset"), Boolean.TRUE), new SearchIndexer(1, activity.searchEngine(), OfflineSearchEngine.class, "validate", "validate(Ljava/io/File;)V", 0, 2), viewWriter(), stage -> Log.i("MapOffline", "Installing " + spec.getId() + ": " + stage));
                    // Search files are closed before the commit, and applyChange runs in finally,
                    // so it happens whether the commit succeeds or throws; a thrown exception
                    // still reaches the outer catch afterwards.
                    try {
                        activity.searchEngine().closeAll();
                        store.commitChange(change);
                    } finally {
                        store.applyChange(change);
                    }
                    // Answers the offline status as it stands after the change.
                    result = activity.getOfflineStatus();
                    break;
                }
                default:
                    // Closes the search engine before removal, as install does before its commit.
                    activity.searchEngine().closeAll();
                    activity.offlineStore().removeCountry(call.argument("id"), viewWriter());
                    result = activity.getOfflineStatus();
                    break;
            }
            // Each branch assigns result once before break, so it is effectively final and the
            // lambda can capture it.
            activity.runOnUiThread(() -> this.callback.success(result));
        } catch (Throwable e) {
            // Any Throwable, argument cast failures included, is reported on the UI thread with
            // the error type for this kind.
            activity.runOnUiThread(new ErrorReportTask(this.callback, e, ERROR_TYPES[this.kind]));
        }
    }

    /** Checks a newly built tile view by opening a router over it, as getOfflineRouter will. */
    private ViewWriter viewWriter() {
        // Each check builds a config for the directory, opens a ValhallaRouter on it and closes it
        // at once, so a router that fails to open throws out of the install or removal.
        return dir -> new ValhallaRouter(this.activity.getApplicationContext(), MainActivity.buildConfig(dir)).close();
    }
}
