package unnamed;

import java.util.TimeZone;

/** Shared constants of the HTTP client. */
public final class InternalUtils {
    /**
     * Named UTC but built from the ID "GMT"; both have a zero offset.
     */
    public static final TimeZone UTC = TimeZone.getTimeZone("GMT");
}
