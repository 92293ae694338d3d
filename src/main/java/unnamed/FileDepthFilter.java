package unnamed;

import com.quaririo.foxtms_navigation.offline.InstalledCountry;

import kotlin.jvm.functions.Function1;

/** Element-to-text transforms for joining: kind 4 an installed country's label, 16 a byte as two hex digits. */
public final class FileDepthFilter implements Function1<Object, String> {
    public final int kind;

    public FileDepthFilter(int kind) {
        this.kind = kind;
    }

    @Override
    public String invoke(Object item) {
        // Any kind other than 4 is handled as the byte case.
        if (kind == 4) {
            return ((InstalledCountry) item).getSpec().getLabel();
        }
        // Two lowercase hex digits: 10 gives "0a" and -1 gives "ff".
        return String.format("%02x", (Byte) item);
    }
}
