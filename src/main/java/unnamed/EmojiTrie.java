package unnamed;

import java.util.HashMap;
import java.util.Map;

/** Emojis by their code point sequences: each level is one code point, an entry ends its sequence. */
public final class EmojiTrie {
    public final Map<Integer, EmojiTrie> children;
    public EmojiEntry entry;

    public EmojiTrie(int size) {
        children = new HashMap<>(size);
    }

    /** Puts the entry under its code points from start to end, inclusive. */
    public void put(EmojiEntry emoji, int start, int end) {
        // Existing children are reused, so sequences that share a prefix share nodes.
        EmojiTrie node = children.computeIfAbsent(emoji.codepointAt(start), k -> new EmojiTrie(1));
        if (end > start) {
            // end is inclusive, so a single-code-point emoji has start equal to end.
            node.put(emoji, start + 1, end);
        } else {
            // A later entry with the same sequence replaces the earlier one.
            node.entry = emoji;
        }
    }
}
