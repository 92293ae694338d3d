/*
 * Validates a tar archive of map tiles and extracts its tile files into a cache directory.
 * extractTar walks the 512-byte headers and verifies each checksum. It reads numeric fields
 * through parseOctal and text through readString, and passes PAX extended headers to
 * parsePaxHeaders, which only validates them. Directory entries are checked and skipped; tile
 * files are written, hashed and recorded as TileRecords; index.bin is read but not kept. Every
 * rejection is an IllegalArgumentException with the message invalid_archive.
 */
package unnamed;

import com.quaririo.foxtms_navigation.offline.TileRecord;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.ArraysKt;
import kotlin.text.CharsKt;
import kotlin.text.Charsets;
import kotlin.text.Regex;
import kotlin.text.StringsKt;

public abstract class TileRouter {

    /**
     * A tile path is a level from 0 to 2, then two or three three-digit parts ending in .gph, for
     * example "2/123/456.gph" or "1/123/456/789.gph".
     */
    public static final Regex pattern = new Regex("^[0-2]/[0-9]{3}/(?:[0-9]{3}/)?[0-9]{3}\\.gph$");

    /**
     * Returns one TileRecord per tile written. A missing file, one under 1024 bytes, one holding no
     * tile that passes the "2/" check and malformed content all throw
     * IllegalArgumentException("invalid_archive").
     */
    public static ArrayList<TileRecord> extractTar(File tempFile, File cacheDir) throws IOException, NoSuchAlgorithmException {
        long offset;
        // 1024 bytes is two 512-byte blocks, the size of a tar end marker on its own.
        if (!tempFile.isFile() || tempFile.length() < 1024) {
            Errors.illegalArgument("invalid_archive");
            return null;
        }

        cacheDir.mkdirs();

        ArrayList tiles = new ArrayList();
        HashSet seen = new HashSet();

        // Counts the bytes consumed so far, which bounds each entry size by what the file still
        // holds.
        offset = 0L;
        try (BufferedInputStream in = new BufferedInputStream(new FileInputStream(tempFile), 262144)) {
            byte[] header = new byte[512];

            while (true) {
                int filled = 0;
                // read may return fewer bytes than asked, so it loops; end of stream inside a
                // header is invalid.
                while (filled < 512) {
                    int n = in.read(header, filled, 512 - filled);
                    if (n <= 0) {
                        throw new IllegalArgumentException("invalid_archive");
                    }
                    filled += n;
                }
                offset += 512;

                boolean allZero = true;
                for (byte b : header) {
                    if (b != 0) {
                        allZero = false;
                        break;
                    }
                }
                // The first all-zero block ends the walk, and nothing after it is read.
                if (allZero) {
                    break;
                }

                // The checksum field itself is counted as spaces.
                long storedChecksum = parseOctal(header, 148, 8);
                long sum = 0;
                for (int i = 0; i < 512; i++) {
                    int value;
                    if (i < 148 || i >= 156) {
                        // Masking makes each byte unsigned, so a byte of -1 adds 255 to the sum.
                        value = header[i] & 0xff;
                    } else {
                        value = 32;
                    }
                    sum += value;
                }
                if (storedChecksum != sum) {
                    throw new IllegalArgumentException("invalid_archive");
                }

                String name = readString(header, 0, 100);
                // The ustar prefix field must be empty, which limits names to the 100-byte name
                // field.
                String prefix = readString(header, 345, 155);
                if (prefix.length() != 0) {
                    throw new IllegalArgumentException("invalid_archive");
                }

                long size = parseOctal(header, 124, 12);
                // With a 4096-byte file and an offset of 1024, size can be at most 3072.
                if (size < 0 || size > tempFile.length() - offset) {
                    throw new IllegalArgumentException("invalid_archive");
                }

                byte typeflag = header[156];
                // Typeflag 'x' with 1 to 65536 bytes is a PAX header; an 'x' entry outside that
                // range falls through to the typeflag check and is rejected.
                if (typeflag == 120 && 1 <= size && size < 65537) {
                    byte[] paxData = new byte[(int) size];
                    int pos = 0;
                    while (pos < size) {
                        int n = in.read(paxData, pos, (int) size - pos);
                        if (n <= 0) {
                            throw new IllegalArgumentException("invalid_archive");
                        }
                        pos += n;
                    }
                    parsePaxHeaders(paxData);
                    // Data is padded to a 512-byte boundary: size 100 skips 412 bytes, and size
                    // 512 skips 0.
                    long padding = (512 - (size % 512)) % 512;
                    long toSkip = padding;
                    while (toSkip > 0) {
                        long skipped = in.skip(toSkip);
                        if (skipped <= 0) {
                            throw new IllegalArgumentException("invalid_archive");
                        }
                        toSkip -= skipped;
                    }
                    // PAX values are only validated and do not change the next entry.
                    offset += size + padding;
                    continue;
                }
                // Accepted types are NUL or '0' for regular files and '5' for directories.
                if (typeflag != 0 && typeflag != 48 && typeflag != 53) {
                    throw new IllegalArgumentException("invalid_archive");
                }

                if (typeflag == 53) {
                    // A directory carries no data and must name a level with up to two three-digit
                    // parts, such as "2", "1/123/" or "0/123/456"; nothing is created for it.
                    if (size != 0 || !name.matches("^[0-2](?:/[0-9]{3}){0,2}/?$")) {
                        throw new IllegalArgumentException("invalid_archive");
                    }
                    continue;
                }

                // Only tile paths and the exact name index.bin are allowed, and seen.add returning
                // false rejects a repeated name.
                if ((!pattern.matches(name) && !name.equals("index.bin")) || !seen.add(name)) {
                    throw new IllegalArgumentException("invalid_archive");
                }

                // A fresh digest for each entry, so each hash covers only that entry's data.
                MessageDigest digest = MessageDigest.getInstance("SHA-256");
                // index.bin gets no output file; its bytes are read only to check the size and
                // reach the next header.
                File outFile = name.equals("index.bin") ? null : new File(cacheDir, name);
                if (outFile != null) {
                    File parent = outFile.getParentFile();
                    if (parent != null) {
                        parent.mkdirs();
                    }
                }

                byte[] buf = new byte[262144];
                FileOutputStream out = outFile != null ? new FileOutputStream(outFile) : null;
                long remaining = size;
                try {
                    while (remaining > 0) {
                        // The cast is exact because each chunk is at most the 262144-byte buffer.
                        int toRead = (int) Math.min(remaining, (long) buf.length);
                        int n = in.read(buf, 0, toRead);
                        if (n <= 0) {
                            throw new IllegalArgumentException("invalid_archive");
                        }
                        digest.update(buf, 0, n);
                        if (out != null) {
                            out.write(buf, 0, n);
                        }
                        remaining -= n;
                    }
                    if (out != null) {
                        // The sync forces the tile data to storage before the stream is closed.
                        FileDescriptor fd = out.getFD();
                        if (fd != null) {
                            fd.sync();
                        }
                    }
                } finally {
                    if (out != null) {
                        out.close();
                    }
                }

                if (outFile != null) {
                    // The 40-byte minimum applies only to kept tiles and is checked after their
                    // data is written.
                    if (size < 40) {
                        throw new IllegalArgumentException("invalid_archive");
                    }
                    byte[] hashBytes = digest.digest();
                    // Joins the strings that FileDepthFilter(16) makes for each digest byte, with
                    // no separator, prefix, postfix or limit.
                    String sha256 = ArraysKt.joinToString(hashBytes, "", "", "", -1, "...", new FileDepthFilter(16));
                    tiles.add(new TileRecord(name, size, sha256));
                }

                long padding = (512 - (size % 512)) % 512;
                long toSkip = padding;
                while (toSkip > 0) {
                    long skipped = in.skip(toSkip);
                    if (skipped <= 0) {
                        throw new IllegalArgumentException("invalid_archive");
                    }
                    toSkip -= skipped;
                }
                offset += size + padding;
            }
        }

        // Only TileRecords count here, so index.bin alone never satisfies the level-2 requirement.
        boolean hasTileLevel2 = false;
        Iterator it = tiles.iterator();
        while (true) {
            if (!it.hasNext()) {
                break;
            }
            TileRecord t = (TileRecord) it.next();
            if (StringsKt.startsWith(t.getPath(), "2/", false)) {
                hasTileLevel2 = true;
                break;
            }
        }
        if (!hasTileLevel2) {
            Errors.illegalArgument("invalid_archive");
            return null;
        }
        return tiles;
    }

    /**
     * Parses a NUL-terminated octal field. An empty field or any character outside 0-7 throws
     * invalid_archive. For example, "00000001750" yields 1000.
     */
    public static long parseOctal(byte[] bytes, int offset, int length) {
        String field = readString(bytes, offset, length);
        // readString trims, so padding spaces are allowed, but a field of only spaces or NULs is
        // empty and rejected.
        if (field.length() > 0) {
            for (int i = 0; i < field.length(); i++) {
                char c = field.charAt(i);
                if ('0' > c || c >= '8') {
                    Errors.illegalArgument("invalid_archive");
                    return 0;
                }
            }
            // The widest field holds at most 12 octal digits, so the value stays below 2^36 and
            // parseLong cannot overflow.
            CharsKt.checkRadix(8);
            return Long.parseLong(field, 8);
        } else {
            Errors.illegalArgument("invalid_archive");
            return 0;
        }
    }

    /**
     * Decodes the bytes in [offset, offset + length) up to the first NUL with UTF-8.
     */
    public static String readString(byte[] bytes, int offset, int length) {
        byte[] slice = Arrays.copyOfRange(bytes, offset, offset + length);
        ArrayList out = new ArrayList();
        for (byte b : slice) {
            // Stops at the first NUL, so a field that starts with NUL gives an empty string.
            if (b == 0) {
                break;
            }
            out.add(b);
        }
        byte[] result = new byte[out.size()];
        int i = 0;
        for (Object element : out) {
            result[i++] = ((Number) element).byteValue();
        }
        return StringsKt.trim(new String(result, Charsets.UTF_8)).toString();
    }

    // Only PAX records of the form "<len> <time key>=<number>\n" are accepted.
    public static void parsePaxHeaders(byte[] data) {
        // Each record is "<len> <key>=<value>\n", where len counts the whole record; for example
        // "12 mtime=42\n" has length 12 (2 digits, a space, 8 characters and a newline). Empty
        // data passes.
        int pos = 0;
        while (pos < data.length) {
            int start = pos;
            int space;
            for (space = start; space < data.length && data[space] != 32; space++) {
            }
            // The length field needs 1 to 6 characters before a space, and that space cannot be
            // the last byte.
            if (space <= start || space > start + 6 || space >= data.length) {
                Errors.illegalArgument("invalid_archive");
                return;
            }
            String lengthStr = new String(Arrays.copyOfRange(data, start, space), Charsets.UTF_8);
            for (int i = 0; i < lengthStr.length(); i++) {
                char c = lengthStr.charAt(i);
                if ('0' > c || c >= ':') {
                    Errors.illegalArgument("invalid_archive");
                    return;
                }
            }
            int length = Integer.parseInt(lengthStr);
            // The record must reach past its length field and space, and must fit in the remaining
            // data.
            if (length <= (space - start) + 1 || length > data.length - start) {
                Errors.illegalArgument("invalid_archive");
                return;
            }
            pos = start + length;
            // Each record must end in a newline at exactly the declared length.
            if (data[pos - 1] != 10) {
                Errors.illegalArgument("invalid_archive");
                return;
            }
            String record = new String(Arrays.copyOfRange(data, space + 1, pos - 1), Charsets.UTF_8);
            int equals = StringsKt.indexOf(record, '=', 0, false);
            // Needs a non-empty key from mtime, atime or ctime and a signed decimal value with up
            // to 20 digits and an optional fraction, such as -42 or 42.5.
            if (equals > 0) {
                List allowedKeys = Arrays.asList(new String[]{"mtime", "atime", "ctime"});
                String key = record.substring(0, equals);
                if (allowedKeys.contains(key)) {
                    String value = record.substring(equals + 1);
                    if (value.matches("^-?[0-9]{1,20}(?:\\.[0-9]{1,20})?$")) {
                        // Moves on to the next record at pos; every other outcome reaches the
                        // rejection below.
                        continue;
                    }
                }
            }
            Errors.illegalArgument("invalid_archive");
            return;
        }
    }
}
