/*
 * Accumulates field values for a Settings message and turns them into Settings instances.
 * newBuilder seeds defaults, and mergeFrom(Settings) folds another message in field by field.
 * buildPartial copies every field into a new Settings and translates the builder's presence flags
 * into the message's layout; build adds an isInitialized check on top of it. Both clone and the
 * parsing mergeFrom go through these steps. The bits field is the state they all share: it records
 * which optional fields were set and whether the items list is a mutable list owned by this
 * builder.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SettingsBuilder extends MessageBuilderBase {
    /**
     * Bit 1 means items is an ArrayList owned by this builder and open to appends. Bits 2 through
     * 8192 mark, in declaration order, that enabled through capacity were set. In Settings.bits
     * the same flags sit one position lower, and there is no flag for items.
     */
    public int bits;
    public List items;
    public boolean enabled;
    public int size;
    public Settings inner;
    public int limit;
    public int threshold;
    public int depth;
    public int timeout;
    public int count;
    public Settings nested;
    public int extra;
    public Settings subset;
    public int offset;
    public int capacity;

    public static SettingsBuilder newBuilder() {
        SettingsBuilder builder = new SettingsBuilder();
        // This builder never appends to the shared empty list: with bit 1 clear, mergeFrom either
        // replaces it or copies it into an ArrayList before adding.
        builder.items = Collections.EMPTY_LIST;
        // The three nested message fields start at the default instance, which mergeFrom checks by
        // identity when deciding whether to merge into a field or replace it.
        Settings defaultInstance = Settings.DEFAULT_INSTANCE;
        builder.inner = defaultInstance;
        builder.nested = defaultInstance;
        builder.subset = defaultInstance;
        return builder;
    }

    @Override
    public final Message build() {
        Settings settings = buildPartial();
        // buildPartial has already run at this point, so even when the check fails the items list
        // has been frozen and bit 1 cleared.
        if (!settings.isInitialized()) {
            throw new UninitializedMessageException(17);
        } else {
            return settings;
        }
    }

    @Override
    public final Object clone() {
        // The snapshot from buildPartial freezes items, so the clone and this builder then share
        // one unmodifiable list. Bit 1 is clear in both, so whichever of them appends first copies
        // the list.
        SettingsBuilder builder = newBuilder();
        builder.mergeFrom(buildPartial());
        return builder;
    }

    @Override
    public final MessageBuilder mergeFrom(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        Settings partialMessage = null;
        Settings parsedMessage;
        try {
            try {
                // The whole message is parsed into a fresh Settings before this builder is
                // touched, so a failed parse changes the builder only through the partial merge
                // below.
                parsedMessage = new Settings(input, registry);
            } catch (InvalidMessageException e) {
                partialMessage = (Settings) e.unfinishedMessage;
                throw e;
            }
        } catch (Throwable th) {
            // keep whatever was read before the failure
            if (partialMessage != null) {
                mergeFrom(partialMessage);
            }
            // Only an InvalidMessageException sets partialMessage; any other failure from the
            // Settings constructor is rethrown with nothing merged.
            throw th;
        }
        mergeFrom(parsedMessage);
        return this;
    }

    @Override
    public final MessageBuilder mergeFrom(GeneratedMessage message) {
        // A message of any other type fails this cast with ClassCastException.
        mergeFrom((Settings) message);
        return this;
    }

    /**
     * Every field is copied whether or not its flag is set, so the message receives whatever value
     * each builder field currently holds.
     */
    public final Settings buildPartial() {
        Settings settings = new Settings(this);
        // bits is read before bit 1 is cleared below; only bits 2 and up are translated, so that
        // order does not change the result.
        int bits = this.bits;
        int from_bitField0_ = 0;
        // Freezing hands the list to the message as unmodifiable and drops ownership, so a later
        // append through this builder copies the list first instead of altering the built message.
        if ((bits & 1) == 1) {
            List items = this.items;
            this.items = Collections.unmodifiableList(items);
            this.bits &= 0xfffffffe;
        }
        settings.items = this.items;
        // Each builder flag maps one bit lower. For example, builder bits 2 | 8 = 10 (enabled and
        // inner set) yield from_bitField0_ 1 | 4 = 5.
        if ((bits & 2) == 2) {
            from_bitField0_ |= 1;
        }
        boolean enabled = this.enabled;
        settings.enabled = enabled;
        if ((bits & 4) == 4) {
            from_bitField0_ |= 2;
        }
        int size = this.size;
        settings.size = size;
        if ((bits & 8) == 8) {
            from_bitField0_ |= 4;
        }
        Settings inner = this.inner;
        settings.inner = inner;
        if ((bits & 16) == 16) {
            from_bitField0_ |= 8;
        }
        int limit = this.limit;
        settings.limit = limit;
        if ((bits & 32) == 32) {
            from_bitField0_ |= 16;
        }
        int threshold = this.threshold;
        settings.threshold = threshold;
        if ((bits & 64) == 64) {
            from_bitField0_ |= 32;
        }
        int depth = this.depth;
        settings.depth = depth;
        if ((bits & 128) == 128) {
            from_bitField0_ |= 64;
        }
        int timeout = this.timeout;
        settings.timeout = timeout;
        if ((bits & 256) == 256) {
            from_bitField0_ |= 128;
        }
        int count = this.count;
        settings.count = count;
        if ((bits & 512) == 512) {
            from_bitField0_ |= 256;
        }
        Settings nested = this.nested;
        settings.nested = nested;
        if ((bits & 1024) == 1024) {
            from_bitField0_ |= 512;
        }
        int extra = this.extra;
        settings.extra = extra;
        if ((bits & 2048) == 2048) {
            from_bitField0_ |= 1024;
        }
        Settings subset = this.subset;
        settings.subset = subset;
        if ((bits & 4096) == 4096) {
            from_bitField0_ |= 2048;
        }
        int offset = this.offset;
        settings.offset = offset;
        if ((bits & 8192) == 8192) {
            from_bitField0_ |= 4096;
        }
        int capacity = this.capacity;
        settings.capacity = capacity;
        // Settings.bits is assigned outright here, so whatever value the Settings constructor gave
        // it is replaced.
        settings.bits = from_bitField0_;
        return settings;
    }

    public final SettingsBuilder mergeFrom(Settings other) {
        Settings defaultInstance = Settings.DEFAULT_INSTANCE;
        // The check is by identity with the default instance; merging it returns at once, leaving
        // even extensions and unknown fields untouched.
        if (other == defaultInstance) {
            return this;
        }
        // Lists are concatenated, not replaced. An empty builder list adopts other's list
        // directly, without taking ownership; otherwise the builder makes sure it owns an
        // ArrayList copy and appends to it. For example, [a] merged with [b, c] gives [a, b, c].
        if (!other.items.isEmpty()) {
            if (this.items.isEmpty()) {
                this.items = other.items;
                this.bits = 0xfffffffe & this.bits;
            } else {
                if ((this.bits & 1) != 1) {
                    this.items = new ArrayList(this.items);
                    this.bits = 1 | this.bits;
                }
                this.items.addAll(other.items);
            }
        }
        int from_bitField0_ = other.bits;
        // Each scalar set in other overwrites this builder's value and sets the matching flag one
        // bit higher; scalars unset in other leave this builder's values and flags alone.
        if ((from_bitField0_ & 1) == 1) {
            boolean enabled = other.enabled;
            this.bits = 2 | this.bits;
            this.enabled = enabled;
        }
        if ((from_bitField0_ & 2) == 2) {
            int size = other.size;
            this.bits = 4 | this.bits;
            this.size = size;
        }
        if ((from_bitField0_ & 4) == 4) {
            Settings inner = other.inner;
            // An inner value that is already set and is not the default instance is merged field
            // by field through a temporary builder; otherwise other's value replaces it. nested
            // and subset follow the same rule below.
            if ((this.bits & 8) == 8 && this.inner != defaultInstance) {
                SettingsBuilder builder = Settings.newBuilder(this.inner);
                builder.mergeFrom(inner);
                this.inner = builder.buildPartial();
            } else {
                this.inner = inner;
            }
            this.bits = 8 | this.bits;
        }
        if ((other.bits & 8) == 8) {
            int limit = other.limit;
            this.bits = 16 | this.bits;
            this.limit = limit;
        }
        // threshold's presence is read through hasThreshold rather than the direct bit test its
        // neighbours use.
        if (other.hasThreshold()) {
            int threshold = other.threshold;
            this.bits = 32 | this.bits;
            this.threshold = threshold;
        }
        int from_bitField0_2 = other.bits;
        if ((from_bitField0_2 & 32) == 32) {
            int depth = other.depth;
            this.bits = 64 | this.bits;
            this.depth = depth;
        }
        if ((from_bitField0_2 & 64) == 64) {
            int timeout = other.timeout;
            this.bits = 128 | this.bits;
            this.timeout = timeout;
        }
        if ((from_bitField0_2 & 128) == 128) {
            int count = other.count;
            this.bits = 256 | this.bits;
            this.count = count;
        }
        if ((from_bitField0_2 & 256) == 256) {
            Settings nested = other.nested;
            if ((this.bits & 512) == 512 && this.nested != defaultInstance) {
                SettingsBuilder nestedBuilder = Settings.newBuilder(this.nested);
                nestedBuilder.mergeFrom(nested);
                this.nested = nestedBuilder.buildPartial();
            } else {
                this.nested = nested;
            }
            this.bits = 512 | this.bits;
        }
        int from_bitField0_3 = other.bits;
        if ((from_bitField0_3 & 512) == 512) {
            int extra = other.extra;
            this.bits = 1024 | this.bits;
            this.extra = extra;
        }
        if ((from_bitField0_3 & 1024) == 1024) {
            Settings subset = other.subset;
            if ((this.bits & 2048) == 2048 && this.subset != defaultInstance) {
                SettingsBuilder subsetBuilder = Settings.newBuilder(this.subset);
                subsetBuilder.mergeFrom(subset);
                this.subset = subsetBuilder.buildPartial();
            } else {
                this.subset = subset;
            }
            this.bits = 2048 | this.bits;
        }
        int from_bitField0_4 = other.bits;
        if ((from_bitField0_4 & 2048) == 2048) {
            int offset = other.offset;
            this.bits = 4096 | this.bits;
            this.offset = offset;
        }
        if ((from_bitField0_4 & 4096) == 4096) {
            int capacity = other.capacity;
            this.bits = 8192 | this.bits;
            this.capacity = capacity;
        }
        // Extensions and unknown fields are merged last, with other's unknown fields placed after
        // this builder's.
        mergeExtensionFields(other);
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
        return this;
    }
}
