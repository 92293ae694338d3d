/*
 * Classifies integer camera error codes. One method says whether a code is recoverable, and the
 * other turns a code into a CameraError that carries its own type number.
 */
package unnamed;

public abstract class CameraErrors {
    /**
     * Codes 1, 2, 4 and 6 give true. Every other value, listed or not, leaves the flag at its
     * starting value of false.
     */
    public static boolean isRecoverable(int errorCode) {
        boolean bl = false;
        switch (errorCode) {
            case 6: 
            case 1: 
            case 2: 
            case 4: {
                bl = true;
                break;
            }
            case 0: 
            case 3: 
            case 5: 
            case 7: 
            case 8: 
            case 9: 
            case 11: 
            case 12: 
            case 13: 
            case 10: {
                bl = false;
            }
        }
        return bl;
    }

    /**
     * Several codes share a type: 1 and 6 both give type 2, and seven codes give type 6. Every
     * code from 0 to 13 maps to a type; any other value is logged and yields null.
     */
    public static CameraError fromErrorCode(int errorCode) {
        int type;
        switch (errorCode) {
            case 1: 
            case 6: {
                type = 2;
                break;
            }
            case 2: {
                type = 1;
                break;
            }
            case 3: {
                type = 5;
                break;
            }
            case 4: {
                type = 3;
                break;
            }
            case 9: {
                type = 4;
                break;
            }
            case 10: {
                type = 7;
                break;
            }
            case 0: 
            case 5: 
            case 7: 
            case 8: 
            case 11: 
            case 12: 
            case 13: {
                type = 6;
                break;
            }
            default: {
                DebugLog.warn("Unexpected CameraError: ", ErrorCodeNames.describe(errorCode));
                return null;
            }
        }
        return new CameraError(type);
    }
}
