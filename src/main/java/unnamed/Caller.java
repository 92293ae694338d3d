package unnamed;

import java.lang.reflect.Member;
import java.lang.reflect.Type;
import java.util.List;

/** A reflection caller: its parameter types, return type, the call itself and the member it calls. */
public interface Caller {
    List getParameterTypes();

    Type getReturnType();

    Object call(Object[] args);

    /**
     * The field, method or constructor behind this caller.
     */
    Member getMember();
}
