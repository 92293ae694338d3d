/*
 * An ObjectInputStream that refuses to resolve any class outside a fixed set of names: two list
 * types, String and String[].
 */
package unnamed;

import java.io.IOException;
import java.io.InputStream;
import java.io.ObjectInputStream;
import java.io.ObjectStreamClass;
import java.util.Set;

public final class WhitelistObjectInputStream extends ObjectInputStream {

    @Override
    public final Class resolveClass(ObjectStreamClass desc) throws IOException, ClassNotFoundException {
        Set allowed = WhitelistedClassList.setOf(new String[]{"java.util.Arrays$ArrayList", "java.util.ArrayList", "java.lang.String", "[Ljava.lang.String;"});
        String name = desc != null ? desc.getName() : null;
        // only the listed classes may be deserialized
        if (name != null && !allowed.contains(name)) {
            // resolveClass runs for each class descriptor in the stream, so one unlisted element
            // class makes the whole read fail.
            throw new ClassNotFoundException(desc.getName());
        }
        return super.resolveClass(desc);
    }

    public WhitelistObjectInputStream(InputStream inputStream) throws IOException {
        super(inputStream);
    }
}
