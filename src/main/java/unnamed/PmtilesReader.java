/*
 * Opens an archive file, validates its fixed 127-byte little-endian header, and answers tile
 * lookups by z/x/y. getTile converts the coordinates to a tile id with a Hilbert curve and then
 * descends from the root directory into leaf directories, searching each parsed directory with
 * floorIndex. readDirectory decodes varint columns into entries and stores them in an
 * access-ordered cache keyed by offset, and the constructor fills that cache with the root.
 * getTile and close are synchronized, while readDirectory and readBytes also seek the shared
 * RandomAccessFile but are not synchronized themselves.
 */
package unnamed;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.zip.GZIPInputStream;

import kotlin.collections.ArraysKt;

/**
 * Reader for PMTiles v3 archives. Gzip-compressed directories are inflated here; tile bytes
 * are returned as stored, together with a flag telling whether they are gzip-compressed.
 */
public final class PmtilesReader implements Closeable {

    /**
     * Files shorter than this header are rejected before any read.
     */
    private static final int HEADER_BYTES = 127;
    /**
     * 32 MiB limits the root length, each entry length and the inflated size of a directory.
     */
    private static final long MAX_DIRECTORY_BYTES = 32L * 1024 * 1024;
    /**
     * Upper bound on the entry count that a directory may declare.
     */
    private static final long MAX_DIRECTORY_ENTRIES = 1_000_000L;

    /**
     * Compression code that both directories and tiles treat as gzip.
     */
    private static final int COMP_GZIP = 2;

    public final RandomAccessFile file;
    public final long rootOffset;
    public final int rootLength;
    public final long leafDirOffset;
    public final long dataOffset;
    public final int maxZoom;
    public final int internalCompression;
    public final int tileCompression;
    // Parsed directories keyed by their file offset, kept in access order.
    public final LruCache cache = new LruCache(16, 0.75f, true);

    public PmtilesReader(File pmtilesFile) throws IOException {
        file = new RandomAccessFile(pmtilesFile, "r");
        byte[] header;
        // Any failure during validation closes the file before rethrowing, so a rejected archive
        // leaves no handle open.
        try {
            if (file.length() < HEADER_BYTES) throw new IllegalArgumentException("invalid_basemap");
            header = new byte[HEADER_BYTES];
            file.readFully(header);
            // The first eight bytes must match the fixed signature exactly.
            if (!Arrays.equals(
                    ArraysKt.copyOfRange(header, 0, 8),
                    new byte[]{0x50, 0x4D, 0x54, 0x69, 0x6C, 0x65, 0x73, 0x03})) {
                throw new IllegalArgumentException("invalid_basemap");
            }
            ByteBuffer h = ByteBuffer.wrap(header).order(ByteOrder.LITTLE_ENDIAN);
            rootOffset = h.getLong(8);
            long rootLen = h.getLong(16);
            // The root length must be 1 to 32 MiB inclusive, which keeps the int cast safe. For
            // example, 33554432 passes and 33554433 fails.
            if (rootLen < 1 || rootLen >= MAX_DIRECTORY_BYTES + 1) {
                throw new IllegalArgumentException("invalid_basemap");
            }
            rootLength = (int) rootLen;
            leafDirOffset = h.getLong(40);
            dataOffset = h.getLong(56);
            // Masking with 0xFF reads each header byte as unsigned, from 0 to 255.
            internalCompression = header[97] & 0xFF;
            tileCompression = header[98] & 0xFF;
            maxZoom = header[101] & 0xFF;
            // The accepted ranges are maxZoom 0 to 24, and both compressions 1 to 2.
            if (header[99] != 1 || maxZoom < 0 || maxZoom >= 25
                    || internalCompression < 1 || internalCompression >= 3 || tileCompression < 1 || tileCompression >= 3) {
                throw new IllegalArgumentException("invalid_basemap");
            }
            // Parsing the root here rejects a corrupt root at open time and leaves it in the cache
            // for the first lookup.
            readDirectory(rootOffset, rootLength);
        } catch (Throwable t) {
            file.close();
            throw t;
        }
    }

    @Override
    public synchronized void close() throws IOException {
        file.close();
        cache.clear();
    }

    /** Stored bytes of tile z/x/y, or null when the archive has no such tile. */
    public synchronized SnapshotData getTile(int z, int x, int y) throws IOException {
        // Coordinates out of range return null instead of throwing.
        if (z < 0 || z > maxZoom || x < 0 || y < 0) return null;
        int n = 1 << z;
        if (x >= n || y >= n) return null;
        // The id first counts every tile at lower zooms, (4^z - 1) / 3, and then adds the Hilbert
        // position. For z=2, 15 / 3 = 5, and tile (0,0) has Hilbert position 0, so its id is 5.
        long tileId = ((1L << (2 * z)) - 1) / 3 + hilbertXyToD(z, x, y);
        long dirOffset = rootOffset;
        int dirLength = rootLength;
        // Directory descent is bounded to four levels.
        for (int depth = 0; depth < 4; depth++) {
            List<DirectoryEntry> entries = readDirectory(dirOffset, dirLength);
            // -1 means the tile id is smaller than every entry id in this directory.
            int i = floorIndex(entries, tileId);
            if (i < 0) return null;
            DirectoryEntry e = entries.get(i);
            // A positive run marks tile data; zero points at a leaf directory.
            if (e.run > 0) {
                if (tileId - e.id >= e.run) return null; // in the gap of a run-length entry
                // Tile offsets are relative to dataOffset, and readBytes rejects ranges that run
                // past the end of the file.
                byte[] data = readBytes(dataOffset + e.offset, e.length);
                // The flag tells whether the stored tile bytes are gzip-compressed.
                return new SnapshotData(data, tileCompression == COMP_GZIP);
            }
            // Leaf directory offsets are relative to leafDirOffset, and the next iteration
            // searches that leaf.
            dirOffset = leafDirOffset + e.offset;
            dirLength = e.length;
        }
        // Running out of depth without reaching tile data is reported as an invalid archive.
        throw new IllegalStateException("invalid_basemap");
    }

    /** Largest index whose entry id is &lt;= tileId, or -1. */
    private static int floorIndex(List<DirectoryEntry> entries, long tileId) {
        // Binary search that moves right after each match, so it ends on the last entry whose id
        // is not above tileId. For ids [0,5,9] and tileId 7, mid=1 matches, mid=2 does not, and
        // the result is 1.
        int lo = 0;
        int hi = entries.size() - 1;
        int result = -1;
        while (lo <= hi) {
            // The unsigned shift halves lo + hi correctly even if the sum overflows int.
            int mid = (lo + hi) >>> 1;
            if (entries.get(mid).id <= tileId) {
                result = mid;
                lo = mid + 1;
            } else {
                hi = mid - 1;
            }
        }
        return result;
    }

    @SuppressWarnings("unchecked")
    public List<DirectoryEntry> readDirectory(long offset, int length) throws IOException {
        Long key = offset;
        // The key is the offset alone, so a cache hit does not compare the length, and callers
        // share the cached list.
        Object cached = cache.get(key);
        if (cached != null) return (List<DirectoryEntry>) cached;
        byte[] bytes = readBytes(offset, length);
        if (internalCompression == COMP_GZIP) {
            GZIPInputStream in = new GZIPInputStream(new ByteArrayInputStream(bytes));
            try {
                ByteArrayOutputStream out = new ByteArrayOutputStream();
                byte[] buf = new byte[16 * 1024];
                int r;
                while ((r = in.read(buf)) >= 0) {
                    // Inflation fails with invalid_basemap as soon as the output would pass 32
                    // MiB, checked before each write.
                    if (out.size() + r > MAX_DIRECTORY_BYTES) throw new IllegalArgumentException("invalid_basemap");
                    out.write(buf, 0, r);
                }
                bytes = out.toByteArray();
            } catch (Throwable t) {
                // On failure the stream is closed with the original error kept, and the error is
                // rethrown. The success path closes it just after the loop.
                Closeables.closeFinally(in, t);
                throw t;
            }
            in.close();
        }
        // pos is shared by every readVarint call, so the columns must be read in this order:
        // count, id deltas, runs, lengths, offsets.
        IntBox pos = new IntBox();
        long n = readVarint(pos, bytes);
        if (n < 1 || n >= MAX_DIRECTORY_ENTRIES + 1) {
            Errors.illegalArgument("invalid_basemap"); return null;
        }
        int count = (int) n;
        long[] ids = new long[count];
        long acc = 0;
        for (int i = 0; i < count; i++) {
            long delta = readVarint(pos, bytes);
            if (i != 0 && delta <= 0) { Errors.illegalArgument("invalid_basemap"); return null; } // ids are strictly ascending
            // Ids are stored as deltas, so 3, 1, 4 give ids 3, 4, 8.
            acc += delta;
            ids[i] = acc;
        }
        long[] runs = new long[count];
        for (int i = 0; i < count; i++) runs[i] = readVarint(pos, bytes);
        int[] lengths = new int[count];
        for (int i = 0; i < count; i++) {
            long len = readVarint(pos, bytes);
            if (len < 1 || len >= MAX_DIRECTORY_BYTES + 1) { Errors.illegalArgument("invalid_basemap"); return null; }
            lengths[i] = (int) len;
        }
        List<DirectoryEntry> entries = new ArrayList<>(count);
        long prevEnd = 0;
        for (int i = 0; i < count; i++) {
            long v = readVarint(pos, bytes);
            // A stored 0 after the first entry continues where the previous entry ended, and any
            // other value is the offset plus one. For example, a previous entry at 100 with length
            // 20 makes a 0 here mean 120. A first-entry 0 becomes -1 and is rejected below.
            long off = (v == 0 && i > 0) ? prevEnd : v - 1;
            if (off < 0) { Errors.illegalArgument("invalid_basemap"); return null; }
            entries.add(new DirectoryEntry(ids[i], runs[i], lengths[i], off));
            prevEnd = off + lengths[i];
        }
        cache.put(key, entries);
        return entries;
    }

    public byte[] readBytes(long offset, int length) throws IOException {
        // Comparing against file.length() - length avoids computing offset + length.
        if (offset < 0 || length <= 0 || offset > file.length() - length) {
            Errors.illegalArgument("invalid_basemap");
            return null;
        }
        file.seek(offset);
        byte[] out = new byte[length];
        file.readFully(out);
        return out;
    }

    public static long readVarint(IntBox pos, byte[] b) {
        long v = 0;
        // Each byte gives 7 low bits, and a set high bit means another byte follows. Reading stops
        // at 9 bytes (shift 56) or at the end of the buffer. For example, 0xAC 0x02 gives 44 +
        // 2*128 = 300.
        for (int shift = 0; pos.value < b.length && shift <= 56; shift += 7) {
            int x = b[pos.value++] & 0xFF;
            v |= (long) (x & 0x7F) << shift;
            if (x < 0x80) return v;
        }
        // A value cut off by the end of the buffer, or longer than nine bytes, is rejected.
        Errors.illegalArgument("invalid_basemap");
        return 0;
    }

    /** Inverse Hilbert curve (canonical "xy2d"). */
    private static long hilbertXyToD(int order, int x, int y) {
        int n = 1 << order;
        // getTile's own range checks already keep its calls within these bounds.
        if (order < 0 || order >= 27 || x < 0 || y < 0 || x >= n || y >= n) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        long d = 0;
        for (int s = n >>> 1; s > 0; s >>>= 1) {
            int rx = (x & s) > 0 ? 1 : 0;
            int ry = (y & s) > 0 ? 1 : 0;
            // Each level adds s*s times 0, 1, 2 or 3 for (rx, ry) equal to (0,0), (0,1), (1,1) or
            // (1,0).
            d += (long) s * s * ((3 * rx) ^ ry);
            // Quadrants with ry 0 are reflected across the whole grid when rx is 1 and then
            // transposed, so the next, smaller level reads them in the curve's orientation.
            if (ry == 0) {
                if (rx == 1) {
                    x = n - 1 - x;
                    y = n - 1 - y;
                }
                int t = x;
                x = y;
                y = t;
            }
        }
        return d;
    }
}
