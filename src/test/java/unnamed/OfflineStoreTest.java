/*
 * Exercises the store that installs, lists and removes offline country packs under one root
 * folder, using packs from the test helper. installCountry stages a country's tiles, map archive,
 * search database and assets and returns a change. Nothing reaches state.json until commitChange,
 * which refuses a change built on a state that has since moved on. removeCountry rewrites the
 * state, deletes the country's package and rebuilds the shared tile view from the countries that
 * remain.
 */
package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import com.quaririo.foxtms_navigation.offline.InstalledCountry;
import com.quaririo.foxtms_navigation.offline.OfflineState;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class OfflineStoreTest {
    @Rule
    public TemporaryFolder temp = new TemporaryFolder();
    private OfflineStore store;
    private File work;

    @Before
    public void setUp() throws Exception {
        store = new OfflineStore(new File(temp.getRoot(), "offline-v2"), new FileTransfer(5), new FileTransfer(6));
        work = temp.newFolder("work");
    }

    /**
     * Returns country ids in the state's own order; in these tests the country installed later is
     * listed first.
     */
    private List<String> ids(OfflineState state) {
        List<String> ids = new ArrayList<>();
        for (InstalledCountry country : state.getCountries()) {
            ids.add(country.getSpec().getId());
        }
        return ids;
    }

    /**
     * Sorting keeps the assertions independent of the file system's listing order.
     */
    private String[] names(String folder) {
        String[] names = new File(store.rootDir, folder).list();
        Arrays.sort(names);
        return names;
    }

    /**
     * During installCountry, before any commit, the stage callback receives each step name in
     * order and the load callback receives the view folder.
     */
    @Test
    public void installCountryWritesStateAndFiles() throws Exception {
        List<String> stages = new ArrayList<>();
        List<File> loaded = new ArrayList<>();
        StateChange change = store.installCountry(OfflineTestPacks.spec("pl", "PL"),
                OfflineTestPacks.tilesTar(new File(work, "pl.tar"), "2/000/123.gph", "0/003/015.gph"),
                OfflineTestPacks.pmtiles(new File(work, "pl.pmtiles"), 2, false, "t".getBytes()),
                OfflineTestPacks.searchDb(new File(work, "pl.sqlite")), OfflineTestPacks.assetsZip(new File(work, "a.zip")), false,
                new SearchIndexer(1, new OfflineSearchEngine(store), OfflineSearchEngine.class, "validate", "validate(Ljava/io/File;)V", 0, 2),
                loaded::add, stages::add);
        // The change is only staged here, so no state exists until it is committed.
        assertNull(store.readState());
        store.commitChange(change);

        OfflineState state = store.readState();
        assertTrue(new File(store.rootDir, "state.json").isFile());
        assertEquals(Arrays.asList("pl"), ids(state));
        assertEquals(Arrays.asList("routing", "storage", "basemap", "search", "assets", "view", "graph"), stages);
        assertEquals(store.viewDir(state), loaded.get(0));
        assertTrue(new File(store.viewDir(state), "2/000/123.gph").isFile());
        File pack = store.packageDir(state.getCountries().get(0));
        assertTrue(new File(pack, "map.pmtiles").isFile() && new File(pack, "search.sqlite").isFile());
        assertTrue(new File(store.assetsDir(state), "voices/pl/turn-10.ogg").isFile());
        // The size counts the two 64-byte tiles from the tar plus the archive and database files;
        // the assets are not included.
        assertEquals(64 * 2 + new File(pack, "map.pmtiles").length() + new File(pack, "search.sqlite").length(),
                state.getCountries().get(0).getBytes());
        assertTrue(store.isInstalled());
    }

    /**
     * pl carries tile 123 and cz carries tiles 123 and 124, so once pl is gone the rebuilt view
     * must still hold tile 124.
     */
    @Test
    public void removeCountryDropsItsStateAndFiles() throws Exception {
        OfflineTestPacks.install(store, work, OfflineTestPacks.spec("pl", "PL"), "2/000/123.gph");
        OfflineTestPacks.install(store, work, OfflineTestPacks.spec("cz", "CZ"), "2/000/123.gph", "2/000/124.gph");
        OfflineState both = store.readState();
        assertEquals(Arrays.asList("cz", "pl"), ids(both));
        assertEquals(2, names("packages").length);

        store.removeCountry("pl", dir -> { });
        OfflineState left = store.readState();
        assertEquals(Arrays.asList("cz"), ids(left));
        // The remaining package folder is named after the directory that the state records for cz.
        assertEquals(left.getCountries().get(0).getDirectory(), names("packages")[0]);
        assertEquals(1, names("packages").length);
        assertEquals(1, names("views").length);
        // Removing a country replaces the view folder rather than editing it, so the old view path
        // vanishes and a single new view exists.
        assertFalse(store.viewDir(both).exists());
        assertTrue(new File(store.viewDir(left), "2/000/124.gph").isFile());

        store.removeCountry("cz", dir -> { });
        // With no country left, the state file itself is deleted and every folder is emptied,
        // assets included.
        assertNull(store.readState());
        assertFalse(new File(store.rootDir, "state.json").exists());
        assertEquals(0, names("packages").length + names("views").length + names("assets").length);
    }

    private void assertRefused(String error, String id, String tile) throws Exception {
        try {
            OfflineTestPacks.install(store, work, OfflineTestPacks.spec(id, "PL"), tile);
            fail("installed " + id + " " + tile);
        } catch (IllegalArgumentException e) {
            assertEquals(error, e.getMessage());
        }
    }

    @Test
    public void packWithBadIdOrTilesIsRefused() throws Exception {
        // Ids "PL" and "../pl" are refused as packages; tiles at level "3/", or with ".." in the
        // path, are refused as archives.
        assertRefused("invalid_package", "PL", "2/000/123.gph");
        assertRefused("invalid_package", "../pl", "2/000/123.gph");
        assertRefused("invalid_archive", "pl", "3/000/123.gph");
        assertRefused("invalid_archive", "pl", "2/000/../123.gph");
        // Only "1/" tiles: a pack needs at least one tile of the "2/" level.
        assertRefused("invalid_archive", "pl", "1/000/123.gph");
        // Refused installs leave no state and no package folder behind.
        assertNull(store.readState());
        assertEquals(0, names("packages").length);
    }

    @Test
    public void assetsThatInflateBeyondTheirDeclaredSizeAreRefused() throws Exception {
        File zip = OfflineTestPacks.assetsZip(new File(work, "a.zip"));
        byte[] data = Files.readAllBytes(zip.toPath());
        // Each entry of the central directory declares an uncompressed size of one byte.
        for (int i = data.length - 4; i >= 0; i--) {
            // Matches the central directory signature "PK" 1 2. Bytes 24 to 27 after it hold the
            // little-endian uncompressed size, set here to 1, although each entry's content is its
            // own name and therefore longer.
            if (data[i] == 0x50 && data[i + 1] == 0x4b && data[i + 2] == 1 && data[i + 3] == 2) {
                data[i + 24] = 1;
                data[i + 25] = data[i + 26] = data[i + 27] = 0;
            }
        }
        Files.write(zip.toPath(), data);
        try {
            store.installCountry(OfflineTestPacks.spec("pl", "PL"), OfflineTestPacks.tilesTar(new File(work, "pl.tar"), "2/000/123.gph"),
                    OfflineTestPacks.pmtiles(new File(work, "pl.pmtiles"), 2, false, "t".getBytes()),
                    OfflineTestPacks.searchDb(new File(work, "pl.sqlite")), zip, false,
                    new SearchIndexer(1, new OfflineSearchEngine(store), OfflineSearchEngine.class, "validate", "validate(Ljava/io/File;)V", 0, 2),
                    dir -> { }, stage -> { });
            fail("installed");
        } catch (IllegalArgumentException e) {
            assertEquals("invalid_offline_assets", e.getMessage());
        }
        // The failed install leaves no package folder behind.
        assertEquals(0, names("packages").length);
    }

    /**
     * The stale change adds cz to a state that holds only pl. It reuses pl's archive and database
     * files and passes no assets, so it keeps the current assets. sk is then committed ahead of
     * it.
     */
    @Test
    public void changeBuiltOnAnOlderStateIsRefusedAndCleanedUp() throws Exception {
        OfflineTestPacks.install(store, work, OfflineTestPacks.spec("pl", "PL"), "2/000/123.gph");
        OfflineState before = store.readState();
        StateChange stale = store.installCountry(OfflineTestPacks.spec("cz", "CZ"),
                OfflineTestPacks.tilesTar(new File(work, "cz.tar"), "2/000/125.gph"), new File(work, "pl.pmtiles"),
                new File(work, "pl.sqlite"), null, false,
                new SearchIndexer(1, new OfflineSearchEngine(store), OfflineSearchEngine.class, "validate", "validate(Ljava/io/File;)V", 0, 2),
                dir -> { }, stage -> { });
        OfflineTestPacks.install(store, work, OfflineTestPacks.spec("sk", "SK"), "2/000/126.gph");
        try {
            store.commitChange(stale);
            fail();
        } catch (IllegalArgumentException e) {
            assertEquals("offline_state_changed", e.getMessage());
        }
        // After applyChange of the stale change, the state still lists sk and pl, and the change's
        // own view and package folders are gone.
        store.applyChange(stale);
        assertEquals(Arrays.asList("sk", "pl"), ids(store.readState()));
        assertFalse(store.viewDir(stale.state).exists());
        assertFalse(store.packageDir(stale.state.getCountries().get(0)).exists());
        // The reused assets of the current state stay.
        assertEquals(before.getAssets(), stale.state.getAssets());
        assertTrue(store.assetsDir(store.readState()).isDirectory());
    }
}
