/*
 * Writes the small input files that the offline tests install: a ustar archive of tiles, a PMTiles
 * v3 archive, an SQLite search database and a zip of assets. install chains all four builders into
 * installCountry and commits the result, so a caller gets a committed pack in one call. Files are
 * named after the country id in the given work folder, except the assets zip, which is rebuilt
 * under one fixed name on each call.
 */
package unnamed;

import android.database.sqlite.SQLiteDatabase;

import com.quaririo.foxtms_navigation.offline.CountrySpec;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/** Builds small offline country packs (tiles tar, map.pmtiles, search.sqlite, assets zip) for tests. */
final class OfflineTestPacks {
    static final String GRAPH = "graph-2024-01";
    /**
     * Sixty-four characters: "ab" repeated 32 times.
     */
    static final String ASSETS_ID = "ab".repeat(32);

    private OfflineTestPacks() {
    }

    static CountrySpec spec(String id, String country) {
        // The second argument is the id in upper case; the graph and assets ids are the same for
        // every spec.
        return new CountrySpec(id, id.toUpperCase(), "1", Arrays.asList(country), GRAPH, ASSETS_ID);
    }

    /** Installs and commits a pack of the given tiles; the search database holds Warsaw places. */
    static StateChange install(OfflineStore store, File work, CountrySpec spec, String... tiles) throws Exception {
        // Several installs in one test share this folder, and each overwrites only the files named
        // after its own id.
        work.mkdirs();
        StateChange change = store.installCountry(spec, tilesTar(new File(work, spec.getId() + ".tar"), tiles),
                pmtiles(new File(work, spec.getId() + ".pmtiles"), 2, false, "tile-0".getBytes(), "tile-1".getBytes()),
                searchDb(new File(work, spec.getId() + ".sqlite")), assetsZip(new File(work, "assets.zip")), false,
                new SearchIndexer(1, new OfflineSearchEngine(store), OfflineSearchEngine.class, "validate", "validate(Ljava/io/File;)V", 0, 2),
                dir -> { }, stage -> { });
        store.commitChange(change);
        return change;
    }

    /** A ustar archive holding each named tile with 64 bytes of its own content. */
    static File tilesTar(File out, String... names) throws IOException {
        ByteArrayOutputStream tar = new ByteArrayOutputStream();
        for (String name : names) {
            // Repeats "tile NAME " eight times and cuts it to 64 bytes. For "2/000/123.gph" the
            // piece is 19 characters, 152 in all; any name of at least two characters gives the 64
            // needed.
            byte[] data = ("tile " + name + " ").repeat(8).substring(0, 64).getBytes(StandardCharsets.US_ASCII);
            byte[] header = new byte[512];
            put(header, 0, name);
            put(header, 100, "0000644");
            // The size is written as 11 octal digits, so 64 becomes "00000000100"; type flag '0'
            // marks a regular file.
            put(header, 124, String.format("%011o", data.length));
            put(header, 136, "00000000000");
            header[156] = '0';
            put(header, 257, "ustar");
            // The checksum is summed with its own eight-byte field counted as spaces, then written
            // as six octal digits, leaving the last two bytes of the field as spaces.
            Arrays.fill(header, 148, 156, (byte) ' ');
            int sum = 0;
            for (byte b : header) {
                sum += b & 0xff;
            }
            put(header, 148, String.format("%06o", sum));
            tar.write(header);
            // Data is padded to a full 512-byte block, and two zero blocks close the archive.
            tar.write(Arrays.copyOf(data, 512));
        }
        tar.write(new byte[1024]);
        Files.write(out.toPath(), tar.toByteArray());
        return out;
    }

    private static void put(byte[] header, int offset, String text) {
        byte[] bytes = text.getBytes(StandardCharsets.US_ASCII);
        System.arraycopy(bytes, 0, header, offset, bytes.length);
    }

    /**
     * A PMTiles v3 archive (max zoom 14) holding the given tiles under tile ids 0, 1, 2, ...;
     * with leaves each tile sits in its own leaf directory.
     */
    static File pmtiles(File out, int tileCompression, boolean leaves, byte[]... tiles) throws IOException {
        ByteArrayOutputStream data = new ByteArrayOutputStream();
        ByteArrayOutputStream leafSection = new ByteArrayOutputStream();
        List<long[]> root = new ArrayList<>();
        for (int i = 0; i < tiles.length; i++) {
            // An entry holds the id, the run length, the byte length and the offset into the tile
            // data section; run 1 makes each entry cover one tile id.
            long[] tile = {i, 1, tiles[i].length, data.size()};
            data.write(tiles[i]);
            if (leaves) {
                byte[] leaf = directory(Arrays.asList(new long[][]{tile}));
                // A root entry with run 0 points into the leaf section instead of the tile data;
                // this is how PMTiles marks a leaf directory.
                root.add(new long[]{i, 0, leaf.length, leafSection.size()});
                leafSection.write(leaf);
            } else {
                root.add(tile);
            }
        }
        byte[] rootBytes = directory(root);
        // The fixed 127-byte header holds little-endian 64-bit fields. The root directory starts
        // at 127, the leaf section follows it and the tile data follows the leaves; the metadata
        // fields stay zero.
        ByteBuffer header = ByteBuffer.allocate(127).order(ByteOrder.LITTLE_ENDIAN);
        header.put("PMTiles".getBytes(StandardCharsets.US_ASCII)).put((byte) 3);
        header.putLong(8, 127).putLong(16, rootBytes.length);
        header.putLong(40, 127 + rootBytes.length).putLong(48, leafSection.size());
        header.putLong(56, 127 + rootBytes.length + leafSection.size()).putLong(64, data.size());
        // Byte 97 sets internal compression to none, byte 98 takes the caller's tile compression,
        // byte 99 the tile type and byte 101 the maximum zoom of 14.
        header.put(97, (byte) 1).put(98, (byte) tileCompression).put(99, (byte) 1).put(101, (byte) 14);
        try (FileOutputStream stream = new FileOutputStream(out)) {
            stream.write(header.array());
            stream.write(rootBytes);
            leafSection.writeTo(stream);
            data.writeTo(stream);
        }
        return out;
    }

    /** Entries of {id, run, length, offset}, encoded as a PMTiles directory. */
    private static byte[] directory(List<long[]> entries) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        // The directory is laid out as the entry count, then the ids as deltas from the previous
        // id, then every run length, every byte length and every offset.
        varint(out, entries.size());
        long last = 0;
        for (long[] e : entries) {
            varint(out, e[0] - last);
            last = e[0];
        }
        for (int field = 1; field < 4; field++) {
            for (long[] e : entries) {
                // Offsets are stored plus one because a stored zero means the data directly
                // follows the previous entry; adding one keeps every offset explicit.
                varint(out, field == 3 ? e[3] + 1 : e[field]);
            }
        }
        return out.toByteArray();
    }

    private static void varint(ByteArrayOutputStream out, long value) {
        // Writes seven bits per byte, low bits first, with the high bit set on all but the last
        // byte; 300 becomes 0xAC 0x02.
        while (value >= 0x80) {
            out.write((int) (value & 0x7f) | 0x80);
            value >>>= 7;
        }
        out.write((int) value);
    }

    /** A search database with places around Warsaw and Kraków and two parking spots. */
    static File searchDb(File out) {
        // Deleting first lets a reused path start from an empty database instead of failing on
        // CREATE TABLE.
        out.delete();
        SQLiteDatabase db = SQLiteDatabase.openOrCreateDatabase(out, null);
        db.execSQL("CREATE TABLE metadata(key TEXT, value TEXT)");
        db.execSQL("CREATE TABLE places(id INTEGER PRIMARY KEY, osm_key TEXT, name TEXT, latitude REAL, longitude REAL, kind TEXT, search_text TEXT)");
        db.execSQL("CREATE TABLE parking(id TEXT, data TEXT, latitude REAL, longitude REAL)");
        db.execSQL("CREATE VIRTUAL TABLE search_index USING fts4(search_text, kind)");
        Object[][] places = {
                {1, "node/1", "Warszawa", 52.2297, 21.0122, "place"},
                {2, "node/2", "Warszawa Wola", 52.2360, 20.9840, "place"},
                {3, "way/3", "Warszawska", 50.0600, 19.9400, "street"},
                {4, "node/4", "Warszawska 12", 50.0610, 19.9410, "address"}};
        for (Object[] p : places) {
            // The stored search text is the folded name, and the index row takes the place id as
            // its docid, so an index match and its place share a key.
            String text = TextNormalizer.fold((String) p[2]);
            db.execSQL("INSERT INTO places VALUES(?,?,?,?,?,?,?)", new Object[]{p[0], p[1], p[2], p[3], p[4], p[5], text});
            db.execSQL("INSERT INTO search_index(docid, search_text, kind) VALUES(?,?,?)", new Object[]{p[0], text, p[5]});
        }
        db.execSQL("INSERT INTO parking VALUES('p1','{\"name\":\"Wola\"}',52.2370,20.9850)");
        db.execSQL("INSERT INTO parking VALUES('p2','{\"name\":\"Far\"}',53.5000,22.5000)");
        db.close();
        return out;
    }

    /** The assets the store requires, plus voices/en/turn-20.ogg. */
    static File assetsZip(File out) throws IOException {
        List<String> names = new ArrayList<>(Arrays.asList("styles/light.json", "styles/dark.json",
                "fonts/Noto Sans Regular/0-255.pbf", "sprites/ofm.json", "sprites/ofm.png", "sprites/ofm@2x.json",
                "sprites/ofm@2x.png", "voices/en/turn-20.ogg"));
        // Adds a turn-10 clip for each of fifteen languages; every entry's content is its own
        // name.
        for (String lang : "pl en de uk ru ro cs it es bg fr nl pt sk hu".split(" ")) {
            names.add("voices/" + lang + "/turn-10.ogg");
        }
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(out))) {
            for (String name : names) {
                zip.putNextEntry(new ZipEntry(name));
                zip.write(name.getBytes(StandardCharsets.UTF_8));
                zip.closeEntry();
            }
        }
        return out;
    }
}
