package unnamed;

import java.util.LinkedHashSet;
import java.util.Set;

/** An upload destination: a is its name, b its extras (may be null); d_2 its encodings. */
public final class qe {
    public static final Set<xa0> d_2 = new LinkedHashSet<xa0>();

    static {
        d_2.add(new xa0("proto"));
        d_2.add(new xa0("json"));
    }

    public final String a;
    public final String b;

    public qe(String a, String b) {
        this.a = a;
        this.b = b;
    }
}
