/*
 * An exception that carries a ConnectionResult. Its constructor passes Checks.checkArgument the
 * condition that the result has a nonzero error code and a non-null resolution.
 */
package unnamed;

import com.google.android.gms.common.ConnectionResult;

public final class ResolvableConnectionException extends Exception {
    public final ConnectionResult connectionResult;

    public ResolvableConnectionException(ConnectionResult result) {
        Checks.checkArgument("ResolvableConnectionException can only be created with a connection result containing a resolution.",
                result.getErrorCode() != 0 && result.getResolution() != null);
        this.connectionResult = result;
    }
}
