/*
 * Answers offline map queries for the countries an OfflineStore reports as installed. Parking
 * lookups and place search read each country's search.sqlite, and map tiles come from its
 * map.pmtiles. Database handles and tile readers are opened on first use, cached by file path in
 * two maps and reused across calls; every public instance method is synchronized, so these caches
 * are touched only under the object lock. Each call rereads the installed state, and when there is
 * none it returns an empty list or null. closeAll releases everything and empties both caches,
 * after which the next query reopens files on demand.
 */
package unnamed;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import com.quaririo.foxtms_navigation.offline.InstalledCountry;
import com.quaririo.foxtms_navigation.offline.OfflineState;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.ranges.RangesKt;
import kotlin.text.StringsKt;

public final class OfflineSearchEngine {
    /**
     * Open read-only SQLite handles, keyed by the path of each country's search.sqlite.
     */
    public final HashMap searchDatabases;
    public final OfflineStore countryStore;
    /**
     * Open tile readers, keyed by the path of each country's map.pmtiles.
     */
    public final HashMap tileReaders;

    public final synchronized void closeAll() {
        Iterable iterable = this.tileReaders.values();
        for (PmtilesReader pmtilesReader : (Iterable<PmtilesReader>)iterable) {
            try {
                pmtilesReader.close();
            }
            catch (Throwable e) {
                // Best effort: a failing reader must not keep the others open.
            }
        }
        // Clearing after the loop means a later getTile builds a new reader instead of finding a
        // closed one.
        this.tileReaders.clear();
        Iterable databases = this.searchDatabases.values();
        Iterator iterator = databases.iterator();
        while (iterator.hasNext()) {
            SQLiteDatabase database = (SQLiteDatabase)iterator.next();
            try {
                database.close();
            }
            catch (Throwable e) {
                // Best effort: a failing database must not keep the others open.
            }
        }
        // Likewise, the search methods will reopen their databases on the next call.
        this.searchDatabases.clear();
    }

    /**
     * Takes one to five (latitude, longitude) pairs and returns the data strings of parking rows
     * inside a small box around each point. Results are merged over all installed countries and
     * deduplicated by row id.
     */
    public final synchronized List findParking(ArrayList list) throws IOException {
        if (!(1 <= list.size() && list.size() < 6)) {
            throw new IllegalArgumentException("invalid_parking_request");
        }
        for (Pair pair : (ArrayList<Pair>)list) {
            // The MAX_VALUE checks reject NaN and infinities, since any comparison with NaN is
            // false. Latitude must then lie within ±90 and longitude within ±180, or the whole
            // request fails.
            if (Math.abs(((Number)pair.first).doubleValue()) <= Double.MAX_VALUE && Math.abs(((Number)pair.second).doubleValue()) <= Double.MAX_VALUE && Math.abs(((Number)pair.first).doubleValue()) <= 90.0 && Math.abs(((Number)pair.second).doubleValue()) <= 180.0) continue;
            throw new IllegalArgumentException("invalid_parking_request");
        }
        OfflineState offlineState = this.countryStore.readState();
        if (offlineState == null) {
            return CollectionsKt.emptyList();
        }
        // Keyed by id, so a lot found near several points or in several countries appears once. A
        // repeated id keeps its first position but takes the latest data.
        LinkedHashMap map = new LinkedHashMap<>();
        for (InstalledCountry installedCountry : offlineState.getCountries()) {
            File file = new File(this.countryStore.packageDir(installedCountry), "search.sqlite");
            HashMap hashMap = this.searchDatabases;
            String path = file.getPath();
            Object cached = hashMap.get(path);
            if (cached == null) {
                // Opened read-only; a file that cannot be opened throws, and nothing is cached for
                // that path.
                cached = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                hashMap.put(path, cached);
            }
            SQLiteDatabase db = (SQLiteDatabase)cached;
            for (Pair pair : (ArrayList<Pair>)list) {
                double latitude = ((Number)pair.first).doubleValue();
                double longitude = ((Number)pair.second).doubleValue();
                // Half-height of the box, in degrees of latitude.
                double radius = 0.23;
                double cosLatitude = Math.cos(Math.toRadians(latitude));
                // Widen the longitude span towards the poles, capped at 10x.
                double lonRadius = radius / (cosLatitude < 0.1 ? 0.1 : cosLatitude);
                Double[] boxBounds = new Double[]{latitude - radius, latitude + radius, longitude - lonRadius, longitude + lonRadius};
                Iterable bounds = CollectionsKt.listOf(boxBounds);
                // Bounds are bound as strings in the order of the four placeholders: south, north,
                // west, east.
                ArrayList arrayList = new ArrayList<>(IterableCopies.sizeOrDefault(bounds));
                for (Number it : (Iterable<Number>)bounds) {
                    arrayList.add(String.valueOf(it.doubleValue()));
                }
                // At most 2000 rows are read for each point in each country.
                Cursor cursor = db.rawQuery("SELECT id,data FROM parking WHERE latitude BETWEEN ? AND ? AND longitude BETWEEN ? AND ? LIMIT 2000", (String[])arrayList.toArray(new String[0]));
                try {
                    while (cursor.moveToNext()) {
                        map.put(cursor.getString(0), cursor.getString(1));
                    }
                }
                catch (Throwable e) {
                    // On failure the cursor is closed with the error attached, then the error is
                    // rethrown; on success the cursor is closed below.
                    Closeables.closeFinally(cursor, e);
                    throw e;
                }
                cursor.close();
            }
        }
        return CollectionsKt.toList(map.values());
    }

    /**
     * Searches installed countries for free text, optionally biased towards a location, and
     * returns at most 20 maps holding id, name, latitude, longitude, kind and distance. If either
     * coordinate is null, every location step is skipped.
     */
    public final synchronized List search(Double lat, Double lon, String raw) throws IOException {
        OfflineState offlineState = this.countryStore.readState();
        if (offlineState == null) {
            return CollectionsKt.emptyList();
        }
        // A query that normalizes to nothing returns no results without opening any database.
        String norm = TextNormalizer.normalizeOrNull(raw);
        if (norm == null) {
            return CollectionsKt.emptyList();
        }
        // Folded form of the raw text. It is compared against folded place names for ranking and
        // used as the LIKE prefix.
        String queryStr = TextNormalizer.fold(raw);
        // Any digit marks the query as an address lookup: the place-name pass is skipped and the
        // address expression is tried instead.
        boolean digitQuery = false;
        for (int i = 0; i < raw.length(); ++i) {
            if (!Character.isDigit(raw.charAt(i))) continue;
            digitQuery = true;
            break;
        }
        ArrayList results = new ArrayList<>();
        for (InstalledCountry installedCountry : offlineState.getCountries()) {
            File file = new File(this.countryStore.packageDir(installedCountry), "search.sqlite");
            HashMap hashMap = this.searchDatabases;
            String path = file.getPath();
            Object cached = hashMap.get(path);
            if (cached == null) {
                cached = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY);
                hashMap.put(path, cached);
            }
            SQLiteDatabase database = (SQLiteDatabase)cached;
            if (!digitQuery) {
                // Arguments follow the placeholder order: the MATCH expression, the LIKE pattern,
                // then the four ORDER BY values.
                ArrayList args = CollectionsKt.arrayListOf(new String[]{norm + " kind:place", queryStr + "%"});
                String orderSql;
                if (lat != null && lon != null) {
                    Iterable orderArgs = CollectionsKt.listOf(new Double[]{lat, lat, lon, lon});
                    ArrayList orderStrings = new ArrayList<>(IterableCopies.sizeOrDefault(orderArgs));
                    for (Number orderArg : (Iterable<Number>)orderArgs) {
                        orderStrings.add(String.valueOf(orderArg.doubleValue()));
                    }
                    args.addAll(orderStrings);
                    // Nearer places first among names of equal length.
                    orderSql = ", ((p.latitude-?)*(p.latitude-?)+(p.longitude-?)*(p.longitude-?))";
                } else {
                    orderSql = "";
                }
                String sql = "SELECT p.osm_key,p.name,p.latitude,p.longitude,p.kind FROM search_index JOIN places p ON p.id=search_index.docid WHERE search_index MATCH ? AND p.kind='place' AND p.search_text LIKE ? ORDER BY length(p.name)" + orderSql + " LIMIT 120";
                queryPlaces(database, lat, lon, results, installedCountry, queryStr, sql, (String[])args.toArray(new String[0]));
            }
            ArrayList matchQueries = new ArrayList<>();
            List searchQueries;
            // This scan reaches the same decision as digitQuery: with digits, address then plain;
            // without, place, street, then plain.
            int charIndex = 0;
            while (true) {
                if (charIndex >= raw.length()) {
                    searchQueries = CollectionsKt.listOf(new String[]{norm + " kind:place", norm + " kind:street", norm});
                    break;
                }
                if (Character.isDigit(raw.charAt(charIndex))) {
                    searchQueries = CollectionsKt.listOf(new String[]{norm + " kind:address", norm});
                    break;
                }
                ++charIndex;
            }
            if (lat != null && lon != null) {
                // Box of ±1 degree of latitude and ±1.5 degrees of longitude around the caller,
                // tried before the unfiltered query.
                matchQueries.add(" AND p.latitude BETWEEN ? AND ? AND p.longitude BETWEEN ? AND ?");
            }
            matchQueries.add("");
            // Try the nearby area first, then everywhere; stop at the first filter that finds something.
            for (String matchExpr : (List<String>)searchQueries) {
                for (String rankSql : (ArrayList<String>)matchQueries) {
                    ArrayList queryArgs = CollectionsKt.arrayListOf(new String[]{matchExpr});
                    if (rankSql.length() > 0) {
                        Double[] boxBounds = new Double[4];
                        boxBounds[0] = lat - 1.0;
                        boxBounds[1] = lat + 1.0;
                        boxBounds[2] = lon - 1.5;
                        boxBounds[3] = lon + 1.5;
                        Iterable bounds = CollectionsKt.listOf(boxBounds);
                        ArrayList boundStrings = new ArrayList<>(IterableCopies.sizeOrDefault(bounds));
                        for (Number bound : (Iterable<Number>)bounds) {
                            boundStrings.add(String.valueOf(bound.doubleValue()));
                        }
                        queryArgs.addAll(boundStrings);
                    }
                    int before = results.size();
                    String matchSql = "SELECT p.osm_key,p.name,p.latitude,p.longitude,p.kind FROM search_index JOIN places p ON p.id=search_index.docid WHERE search_index MATCH ?" + rankSql + " LIMIT 120";
                    queryPlaces(database, lat, lon, results, installedCountry, queryStr, matchSql, (String[])queryArgs.toArray(new String[0]));
                    // The break leaves only the filter loop, so every match expression in the list
                    // is still queried. For example, with digits both the address and the plain
                    // expressions run.
                    if (results.size() > before) {
                        break;
                    }
                }
            }
        }
        // Duplicates across passes and countries are dropped by id, keeping the first one found.
        HashSet seenIds = new HashSet<>();
        ArrayList unique = new ArrayList<>();
        for (Object place : results) {
            if (seenIds.add(((Map)place).get("id"))) {
                unique.add(place);
            }
        }
        // Both comparators receive digitQuery, so ordering can differ for address searches. Only
        // the first 20 sorted results are kept.
        ResultComparator rankComparator = new ResultComparator(1, digitQuery);
        ResultThenComparator comparator = new ResultThenComparator(rankComparator, digitQuery);
        Iterable top = CollectionsKt.take(CollectionsKt.sortedWith(unique, new ComparatorAdapter(1, comparator)), 20);
        ArrayList cleaned = new ArrayList<>(IterableCopies.sizeOrDefault(top));
        for (Map it : (Iterable<Map>)top) {
            LinkedHashMap copy = new LinkedHashMap<>(it);
            Map result = copy;
            // The rank is only used for sorting; small maps get their compact read-only forms.
            result.remove("nameRank");
            int size = result.size();
            if (size == 0) {
                result = MapsKt.emptyMap();
            } else if (size == 1) {
                Map.Entry entry = (Map.Entry)copy.entrySet().iterator().next();
                result = Collections.singletonMap(entry.getKey(), entry.getValue());
            }
            cleaned.add(result);
        }
        return cleaned;
    }

    /**
     * Runs one query whose columns are osm_key, name, latitude, longitude and kind, and appends
     * one map per row to results, which the caller owns and later deduplicates.
     */
    public static final void queryPlaces(SQLiteDatabase db, Double lat, Double lon, ArrayList results, InstalledCountry ic, String queryLower, String sql, String[] rawArgs) throws IOException {
        Cursor cursor = db.rawQuery(sql, rawArgs);
        try {
            while (cursor.moveToNext()) {
                // 0 = exact name match, 1 = name starts with the query, 2 = other
                int nameRank = 2;
                double lat2 = cursor.getDouble(2);
                double lon2 = cursor.getDouble(3);
                double dist;
                if (lat != null && lon != null) {
                    double lat1 = lat;
                    double lon1 = lon;
                    // Great-circle distance in metres (haversine).
                    double phi1 = Math.toRadians(lat1);
                    double phi2 = Math.toRadians(lat2);
                    double dp = Math.toRadians(lat2 - lat1);
                    double dl = Math.toRadians(lon2 - lon1);
                    double a = Math.pow(Math.sin(dp / 2.0), 2.0) + Math.cos(phi1) * Math.cos(phi2) * Math.pow(Math.sin(dl / 2.0), 2.0);
                    // Clamping stops rounding from pushing a just outside [0, 1], where asin would
                    // return NaN.
                    double b = 2.0 * Math.asin(Math.sqrt(RangesKt.coerceIn(a, 0.0, 1.0)));
                    // For two points one degree of latitude apart on the same meridian, b is about
                    // 0.01745 and dist about 111,195 metres.
                    dist = 6371000.0 * b;
                } else {
                    // With no location, every result gets distance 0.
                    dist = 0.0;
                }
                Pair idPair = new Pair("id", cursor.getString(0));
                // The display name is the place name, a middle dot, then the package's country
                // list joined with '/', with no truncation.
                Pair namePair = new Pair("name", cursor.getString(1) + " \u00b7 " + CollectionsKt.joinToString(ic.getSpec().getCountries(), "/", "", "", -1, "...", null));
                Pair latitudePair = new Pair("latitude", lat2);
                Pair longitudePair = new Pair("longitude", lon2);
                Pair kindPair = new Pair("kind", cursor.getString(4));
                Pair distancePair = new Pair("distance", dist);
                String name = cursor.getString(1);
                // Ranking compares the folded name with the folded query, so it follows the
                // folding rules rather than the raw text.
                String folded = TextNormalizer.fold(name);
                if (folded.equals(queryLower)) {
                    nameRank = 0;
                } else if (StringsKt.startsWith(folded, queryLower, false)) {
                    nameRank = 1;
                }
                Pair rankPair = new Pair("nameRank", nameRank);
                results.add(MapFactory.mapOf(new Pair[]{idPair, namePair, latitudePair, longitudePair, kindPair, distancePair, rankPair}));
            }
        }
        catch (Throwable e) {
            Closeables.closeFinally(cursor, e);
            throw e;
        }
        cursor.close();
    }

    /**
     * Returns the tile at zoom z, column x and row y from the first installed package that holds
     * it. Returns null when there is no state or no package has the tile.
     */
    public final synchronized SnapshotData getTile(int z, int x, int y) throws IOException {
        OfflineState offlineState = this.countryStore.readState();
        if (offlineState == null) {
            return null;
        }
        List<InstalledCountry> list = offlineState.getCountries();
        // Countries installed last take precedence.
        Iterator iterator = new ReversedList(1, list).iterator();
        // The iterator is driven backwards through its delegate, from the last list entry to the
        // first.
        while (((ReversedListIterator)iterator).delegate.hasPrevious()) {
            InstalledCountry installedCountry = (InstalledCountry)((ReversedListIterator)iterator).delegate.previous();
            File file = new File(this.countryStore.packageDir(installedCountry), "map.pmtiles");
            HashMap hashMap = this.tileReaders;
            String path = file.getPath();
            PmtilesReader pmtilesReader = (PmtilesReader)hashMap.get(path);
            if (pmtilesReader == null) {
                // One reader is created per path and kept until closeAll.
                pmtilesReader = new PmtilesReader(file);
                hashMap.put(path, pmtilesReader);
            }
            SnapshotData tile = pmtilesReader.getTile(z, x, y);
            if (tile == null) continue;
            return tile;
        }
        return null;
    }

    /**
     * Both caches start empty; nothing is opened until the first query.
     */
    public OfflineSearchEngine(OfflineStore countryStore) {
        this.countryStore = countryStore;
        this.tileReaders = new HashMap<>();
        this.searchDatabases = new HashMap<>();
    }
}
