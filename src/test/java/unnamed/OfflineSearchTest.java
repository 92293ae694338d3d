/*
 * Checks the offline search engine against one installed country pack from the test pack helper.
 * It covers ranked place and address search with distances, parking lookup near a list of points,
 * tile reads from the map archive, and closing of cached handles. Each test starts from a fresh
 * temporary store whose pack holds one "2/" tile, four places around Warsaw and Kraków, and two
 * parking rows. The engine keeps the databases and tile readers it opens in maps, and closeAll
 * closes and empties them.
 */
package unnamed;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.database.sqlite.SQLiteDatabase;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineSearchTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private OfflineStore store;
    private OfflineSearchEngine engine;

    /**
     * Runs before every test, so each test gets a newly installed "pl" pack and a new engine over
     * it, and nothing carries over between tests.
     */
    @Before
    public void setUp() throws Exception {
        store = new OfflineStore(new File(temp.getRoot(), "offline-v2"), new FileTransfer(5), new FileTransfer(6));
        OfflineTestPacks.install(store, temp.newFolder("work"), OfflineTestPacks.spec("pl", "PL"), "2/000/123.gph");
        engine = new OfflineSearchEngine(store);
    }

    /**
     * The origin is the exact position of "Warszawa Wola", so that row is at distance zero.
     * "Warszawa" lies 0.0063 degrees of latitude and 0.0282 of longitude away, which is about 700
     * m by 1920 m, or roughly 2044 m in all.
     */
    @Test
    public void searchReturnsRankedPlacesWithDistances() throws Exception {
        List<Map> results = engine.search(52.2360, 20.9840, "Warszawa");
        assertEquals(2, results.size());
        // The exact name comes first although the prefix match lies nearer.
        assertEquals("Warszawa \u00b7 PL", results.get(0).get("name"));
        assertEquals("node/1", results.get(0).get("id"));
        assertEquals("place", results.get(0).get("kind"));
        // The distance comes back as a boxed Double, hence the cast, and the window of 2000 to
        // 2100 brackets the roughly 2044 m worked out above.
        double distance = (Double) results.get(0).get("distance");
        assertTrue(String.valueOf(distance), distance > 2000 && distance < 2100);
        assertEquals("Warszawa Wola \u00b7 PL", results.get(1).get("name"));
        assertEquals(0.0, (Double) results.get(1).get("distance"), 1.0);
        // Internal ranking keys must not appear in the maps handed back.
        assertFalse(results.get(0).containsKey("nameRank"));
    }

    /**
     * Without a location the engine still searches and reports a distance of exactly 0.0. A query
     * made only of spaces and punctuation has no words and yields no rows.
     */
    @Test
    public void queryWithDigitsFindsAddressesAndWordlessQueryNothing() throws Exception {
        List<Map> results = engine.search(null, null, "warszawska 12");
        assertEquals(1, results.size());
        assertEquals("address", results.get(0).get("kind"));
        assertEquals(0.0, (Double) results.get(0).get("distance"), 0.0);
        // With the same name rank the nearer results come first.
        List<Map> near = engine.search(50.06, 19.94, "warsz");
        // All four places match the prefix "warsz". The origin is the exact position of
        // "Warszawska", and "Warszawska 12" lies about 0.001 degrees away.
        assertEquals(4, near.size());
        assertEquals("Warszawska \u00b7 PL", near.get(0).get("name"));
        assertEquals("Warszawska 12 \u00b7 PL", near.get(1).get("name"));
        assertEquals(0, engine.search(null, null, " -, ").size());
    }

    /**
     * Pairs consecutive values into points, so the argument count must be even; an odd count
     * throws on the last index.
     */
    private static ArrayList<Pair> points(double... coordinates) {
        ArrayList<Pair> points = new ArrayList<>();
        for (int i = 0; i < coordinates.length; i += 2) {
            points.add(new Pair(coordinates[i], coordinates[i + 1]));
        }
        return points;
    }

    /**
     * Both query points lie within about 100 m of the "Wola" row, yet the row is listed once. The
     * "Far" row near 53.5, 22.5 never matches.
     */
    @Test
    public void parkingNearPointsListsEachRowOnce() throws Exception {
        assertEquals(Arrays.asList("{\"name\":\"Wola\"}"), engine.findParking(points(52.236, 20.984, 52.2365, 20.9845)));
        assertEquals(0, engine.findParking(points(10.0, 10.0)).size());
        // Refused inputs are no points, six points, a latitude of 91 and a NaN longitude; each
        // must raise the same error code.
        for (ArrayList<Pair> bad : Arrays.asList(points(), points(1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1, 1), points(91, 0), points(0, Double.NaN))) {
            try {
                engine.findParking(bad);
                fail(bad.toString());
            } catch (IllegalArgumentException e) {
                assertEquals("invalid_parking_request", e.getMessage());
            }
        }
    }

    /**
     * The pack helper stores "tile-0" and "tile-1" under tile ids 0 and 1, which in PMTiles order
     * are zoom 0 and the zoom 1 tile at (0, 0). It writes tile compression 2, which PMTiles
     * defines as gzip, so the flag is set.
     */
    @Test
    public void tileComesBackWithItsGzipFlagAndAbsentTileAsNull() throws Exception {
        SnapshotData tile = engine.getTile(1, 0, 0);
        assertArrayEquals("tile-1".getBytes(), tile.bytes);
        assertTrue(tile.gzip);
        assertArrayEquals("tile-0".getBytes(), engine.getTile(0, 0, 0).bytes);
        // (1, 1, 1) maps to tile id 3, which the archive lacks, and zoom 15 is above the archive's
        // maximum zoom of 14; both give null rather than an error.
        assertNull(engine.getTile(1, 1, 1));
        assertNull(engine.getTile(15, 0, 0));
    }

    /**
     * The search and the tile read open the database and the reader, so both run before the test
     * takes the single entry of each map.
     */
    @Test
    public void closeAllClosesTheOpenDatabasesAndReaders() throws Exception {
        engine.search(null, null, "warszawa");
        engine.getTile(0, 0, 0);
        SQLiteDatabase db = (SQLiteDatabase) engine.searchDatabases.values().iterator().next();
        PmtilesReader reader = (PmtilesReader) engine.tileReaders.values().iterator().next();
        engine.closeAll();
        assertFalse(db.isOpen());
        assertTrue(engine.searchDatabases.isEmpty() && engine.tileReaders.isEmpty());
        try {
            reader.file.length();
            fail();
        } catch (java.io.IOException expected) {
        }
        // After the pack is removed nothing is reopened: search finds no rows and the tile is
        // absent.
        store.removeCountry("pl", dir -> { });
        assertEquals(0, engine.search(null, null, "warszawa").size());
        assertNull(engine.getTile(0, 0, 0));
    }

    /**
     * Tile ids 0 to 19 cover zoom 0, all four zoom 1 tiles and fifteen of the sixteen zoom 2
     * tiles, so scanning zooms 0 to 2 finds exactly 20. Each tile sits in its own leaf, so 20
     * leaves are read, yet the cache ends at 16 entries. Compression 1 means none, so gzip is
     * false.
     */
    @Test
    public void leafDirectoriesAreReadThroughABoundedCache() throws Exception {
        byte[][] tiles = new byte[20][];
        for (int i = 0; i < tiles.length; i++) {
            tiles[i] = ("leaf-" + i).getBytes();
        }
        PmtilesReader reader = new PmtilesReader(OfflineTestPacks.pmtiles(temp.newFile(), 1, true, tiles));
        int found = 0;
        for (int z = 0; z <= 2; z++) {
            for (int x = 0; x < 1 << z; x++) {
                for (int y = 0; y < 1 << z; y++) {
                    SnapshotData tile = reader.getTile(z, x, y);
                    if (tile != null) {
                        found++;
                        assertFalse(tile.gzip);
                        assertTrue(new String(tile.bytes).startsWith("leaf-"));
                    }
                }
            }
        }
        assertEquals(20, found);
        assertEquals(16, reader.cache.size());
        reader.close();
    }

    /**
     * Expects the reader's constructor itself to refuse the bytes; close runs only if construction
     * succeeds.
     */
    private void assertInvalid(byte[] archive) throws Exception {
        File file = temp.newFile();
        java.nio.file.Files.write(file.toPath(), archive);
        try {
            new PmtilesReader(file).close();
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("invalid_basemap", e.getMessage());
        }
    }

    @Test
    public void brokenArchiveIsRefusedAsInvalidBasemap() throws Exception {
        // The reference archive is 133 bytes: a 127-byte header, a five-byte root directory
        // holding one entry, and a one-byte tile.
        byte[] good = java.nio.file.Files.readAllBytes(OfflineTestPacks.pmtiles(temp.newFile(), 2, false, "t".getBytes()).toPath());
        byte[] badMagic = good.clone();
        // Byte 7 holds the version number 3, written right after the seven-byte "PMTiles" magic.
        badMagic[7] = 2;
        assertInvalid(badMagic);
        byte[] badTileType = good.clone();
        // Byte 99 is the tile type field, which the builder writes as 1.
        badTileType[99] = 2;
        assertInvalid(badTileType);
        // The root directory runs past the end of the file.
        assertInvalid(Arrays.copyOf(good, good.length - 3));
        byte[] emptyRoot = good.clone();
        // Byte 127 is the root directory's first varint, its entry count, so zero leaves the root
        // empty.
        emptyRoot[127] = 0;
        assertInvalid(emptyRoot);
    }
}
