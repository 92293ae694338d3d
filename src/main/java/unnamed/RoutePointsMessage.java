/*
 * Parses the message in one pass, reading tags until tag 0 or until parseUnknownField returns
 * false. Items collect in a private list that is made unmodifiable at the end, and unknown fields
 * are copied into unknownFields. On a parse error, the partly filled message is attached to the
 * exception.
 */
package unnamed;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Message laid out like Kotlin metadata's TypeTable: repeated Settings items (field 1) and int32
 * gapEnd (field 2, default -1), the index from which the types are read as nullable; bit 0x1 of
 * bitField0 marks gapEnd set.
 */
public final class RoutePointsMessage extends GeneratedMessage {
    public int bitField0;
    public List items = Collections.EMPTY_LIST;
    public int gapEnd = -1;

    public RoutePointsMessage(CodedInput input, ExtensionRegistry registry) throws InvalidMessageException {
        ByteArrayOutputStream unknownBytes = new ByteArrayOutputStream();
        CodedWriter unknownOutput = new CodedWriter(unknownBytes);
        boolean ownItems = false;
        try {
            boolean done = false;
            while (!done) {
                int tag = input.readTag();
                switch (tag) {
                    case 0:
                        done = true;
                        break;
                    // Tag 10 is field 1 with wire type 2, since 1 << 3 | 2 = 10: a
                    // length-delimited Settings message.
                    case 10:
                        // The shared EMPTY_LIST is replaced only on the first item, so a message
                        // without items keeps it.
                        if (!ownItems) {
                            items = new ArrayList();
                            ownItems = true;
                        }
                        items.add(input.readMessage(Settings.PARSER, registry));
                        break;
                    // Tag 16 is field 2 as a varint, since 2 << 3 | 0 = 16.
                    case 16:
                        bitField0 |= 0x1;
                        gapEnd = input.readInt32();
                        break;
                    default:
                        // A false return from parseUnknownField ends the loop.
                        done = !parseUnknownField(input, unknownOutput, registry, tag);
                        break;
                }
            }
        } catch (InvalidMessageException e) {
            throw e.setUnfinishedMessage(this);
        } finally {
            // This runs on errors too, so the partial message attached to the exception still has
            // its items frozen and its unknown bytes kept.
            if (ownItems) {
                items = Collections.unmodifiableList(items);
            }
            unknownOutput.flush();
            unknownFields = ByteSequence.copyFrom(unknownBytes.toByteArray());
        }
    }
}
