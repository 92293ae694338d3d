package unnamed;

import java.text.Normalizer;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Folds search text the way the offline search index stores it (no accents, lower case, single
 * spaces) and turns a query into a full-text MATCH expression of prefix terms.
 */
public final class TextNormalizer {
    private static final Pattern WORD = Pattern.compile("[\\p{L}\\p{N}]+");

    private TextNormalizer() {
    }

    public static String fold(String text) {
        // NFD splits letters from their accents, and the mark pattern then drops the accents, so é
        // becomes e.
        String plain = Normalizer.normalize(text, Normalizer.Form.NFD).replaceAll("\\p{M}+", "");
        // These letters have no decomposition, so NFD leaves them and they are mapped by hand.
        plain = plain.replace('ł', 'l').replace('Ł', 'L').replace('đ', 'd').replace('Đ', 'D');
        return plain.toLowerCase(Locale.ROOT).trim().replaceAll("\\s+", " ");
    }

    /** One prefix term per word of the query, or null when it has no word. */
    public static String normalizeOrNull(String query) {
        Matcher words = WORD.matcher(fold(query));
        StringBuilder match = new StringBuilder();
        while (words.find()) {
            if (match.length() > 0) {
                match.append(' ');
            }
            match.append(toMatchTerm(words.group()));
        }
        return match.length() == 0 ? null : match.toString();
    }

    public static String toMatchTerm(String word) {
        // Example: Łódź folds to lodz and becomes lodz*.
        return fold(word) + "*";
    }
}
