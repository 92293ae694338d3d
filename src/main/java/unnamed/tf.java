package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/** A reflection caller: d parameter types, e return type, c call, f the member (obfuscated names kept). */
public interface tf {
    List d();

    Type e();

    Object c(Object[] args);

    Member f();
}
