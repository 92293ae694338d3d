package unnamed;

import java.nio.ByteBuffer;

/** A table of the emoji metadata flatbuffer: where it starts in the buffer. */
public final class EmojiMetadataTable {
    public final ByteBuffer buffer;
    public final int position;

    public EmojiMetadataTable(ByteBuffer buffer, int position) {
        this.buffer = buffer;
        this.position = position;
    }

    /** The offset of a field from the table's start, read from its vtable; 0 when absent. */
    public int offset(int vtableOffset) {
        // A table's first int is a signed offset back to its vtable.
        int vtable = position - buffer.getInt(position);
        // If the vtable is shorter than the requested slot, the field is absent and 0 is returned.
        return vtableOffset < buffer.getShort(vtable) ? buffer.getShort(vtable + vtableOffset) : 0;
    }

    /** The table that element index of the vector in the field points to. */
    public EmojiMetadataTable tableAt(int vtableOffset, int index) {
        int field = offset(vtableOffset) + position;
        // A vector's length int comes first, hence the +4; each element is a 4-byte offset.
        int element = buffer.getInt(field) + field + 4 + index * 4;
        // Each element offset is relative to the element's own position.
        return new EmojiMetadataTable(buffer, element + buffer.getInt(element));
    }

    /** Element index of the int vector in the field. */
    public int intAt(int vtableOffset, int index) {
        int field = offset(vtableOffset) + position;
        return buffer.getInt(buffer.getInt(field) + field + 4 + index * 4);
    }
}
