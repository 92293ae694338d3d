/*
 * Parses text into a URI, resolved against an optional base, and keeps it only if it is http or
 * https with a host; build returns the last URI accepted, or null before any.
 */
package unnamed;

import java.net.URI;
import java.net.URISyntaxException;

/** Builds an http or https URL from text, resolved against a base when one is given. */
public final class UrlBuilder {
    public final int kind;
    private URI uri;

    public UrlBuilder(int kind) {
        this.kind = kind;
    }

    public void parse(URI base, String input) {
        try {
            URI parsed = base != null ? base.resolve(input) : new URI(input);
            String scheme = parsed.getScheme();
            // The scheme test ignores case; a URI without a host, such as "http:foo", is rejected
            // as well.
            if (!"http".equalsIgnoreCase(scheme) && !"https".equalsIgnoreCase(scheme) || parsed.getHost() == null) {
                throw new IllegalArgumentException("Expected URL scheme 'http' or 'https' and a host: " + input);
            }
            uri = parsed;
        } catch (URISyntaxException e) {
            throw new IllegalArgumentException("Invalid URL: " + input, e);
        }
    }

    public URI build() {
        return uri;
    }
}
