/*
 * Builds ListMessage values, with one optional int and two repeated lists. In bitField, bit 1
 * marks cachedValue as set, while bits 2 and 4 mark itemsList and optionsList as mutable
 * ArrayLists that this builder owns. A list taken from another message is shared until the builder
 * must append to it, and is copied first at that point. buildPartial freezes owned lists and
 * clears their bits, so the message and the builder then share an unmodifiable list and the next
 * append copies it again.
 */
package unnamed;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class ListMessageBuilder extends ExtendableBuilderBase {

    public int bitField;

    public int cachedValue;

    public List itemsList;

    public List optionsList;

    public static ListMessageBuilder newBuilder() {
        ListMessageBuilder builder = new ListMessageBuilder();
        // Six is the value while the field is unset; bit 1 stays clear, so the built message still
        // reports the field as absent.
        builder.cachedValue = 6;
        builder.optionsList = builder.itemsList = Collections.EMPTY_LIST;
        return builder;
    }

    @Override
    public final GeneratedMessage build() {
        ListMessage result = this.buildPartial();
        // build enforces initialisation and throws on failure, whereas buildPartial returns the
        // message without this check.
        if (!result.isInitialized()) {
            throw new UninitializedMessageException(17);
        } else {
            return result;
        }
    }

    @Override
    public final Object clone() {
        ListMessageBuilder clone = newBuilder();
        // Copying through a built snapshot shares the lists in unmodifiable form, so either
        // builder copies them on its first append.
        clone.mergeFrom(this.buildPartial());
        return clone;
    }

    @Override
    public final BuilderBase mergeFrom(CodedInput input, ExtensionRegistry extensionRegistry) throws InvalidMessageException {
        ListMessage parsed;
        ListMessage parsedMessage = null;
        try {
            // A parse failure merges whatever was read so far in the finally block and then
            // rethrows the exception.
            ListMessage.PARSER.getClass();
            parsed = new ListMessage(input, extensionRegistry);
        } catch (InvalidMessageException ex) {
            parsedMessage = (ListMessage) ex.unfinishedMessage;
            throw ex;
        } finally {
            // keep whatever was parsed before the failure
            if (parsedMessage != null) {
                this.mergeFrom(parsedMessage);
            }
        }
        this.mergeFrom(parsed);
        return this;
    }

    @Override
    public final BuilderBase mergeFrom(Message message) {
        this.mergeFrom((ListMessage) message);
        return this;
    }

    public final ListMessage buildPartial() {
        ListMessage result = new ListMessage(this);
        int from_bitField = this.bitField;
        int to_bitField = 0;
        // Only bit 1 reaches the result, because bits 2 and 4 describe builder ownership rather
        // than field presence.
        if ((from_bitField & 1) == 1) {
            to_bitField |= 1;
        }
        result.cachedValue = this.cachedValue;
        if ((this.bitField & 2) == 2) {
            this.itemsList = Collections.unmodifiableList(this.itemsList);
            this.bitField = this.bitField & ~2;
        }
        result.items = this.itemsList;
        if ((this.bitField & 4) == 4) {
            this.optionsList = Collections.unmodifiableList(this.optionsList);
            this.bitField = this.bitField & ~4;
        }
        result.options = this.optionsList;
        result.bitField = to_bitField;
        return result;
    }

    public final void mergeFrom(ListMessage other) {
        // The identity check makes merging the default instance change nothing.
        if (other == ListMessage.DEFAULT_INSTANCE) {
            return;
        }
        // For the scalar field, the last value that was set wins.
        if ((other.bitField & 1) == 1) {
            int value_1 = other.cachedValue;
            this.bitField |= 1;
            this.cachedValue = value_1;
        }
        if (!other.items.isEmpty()) {
            // For example, merging [a] and then [b] first adopts [a] with bit 2 clear; the second
            // merge copies it to a new ArrayList, sets bit 2 and appends, giving [a, b].
            if (this.itemsList.isEmpty()) {
                this.itemsList = other.items;
                this.bitField = this.bitField & ~2;
            } else {
                if ((this.bitField & 2) != 2) {
                    this.itemsList = new ArrayList(this.itemsList);
                    this.bitField |= 2;
                }
                this.itemsList.addAll(other.items);
            }
        }
        if (!other.options.isEmpty()) {
            if (this.optionsList.isEmpty()) {
                this.optionsList = other.options;
                this.bitField = this.bitField & ~4;
            } else {
                if ((this.bitField & 4) != 4) {
                    this.optionsList = new ArrayList(this.optionsList);
                    this.bitField |= 4;
                }
                this.optionsList.addAll(other.options);
            }
        }
        this.mergeExtensionFields(other);
        // Unknown fields are concatenated in merge order.
        this.unknownFields = this.unknownFields.concat(other.unknownFields);
    }
}
