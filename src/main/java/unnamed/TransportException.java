/*
 * Checked IOException subtype with no members of its own.
 */
package unnamed;

import java.io.IOException;

public final class TransportException extends IOException {
}
