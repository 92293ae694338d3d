package unnamed;

import java.net.URL;

/** The answer to one upload: the HTTP status, a redirect's target, and the wait before the next. */
public final class SendResponse {
    /**
     * The HTTP status as received, e.g. 200, or 302 for a redirect.
     */
    public final int code;
    public final URL redirectUrl;
    public final long nextRequestMillis;

    public SendResponse(int code, URL redirectUrl, long nextRequestMillis) {
        this.code = code;
        this.redirectUrl = redirectUrl;
        this.nextRequestMillis = nextRequestMillis;
    }
}
