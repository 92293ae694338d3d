package unnamed;

import java.io.Serializable;

/** Receives the barcode scanner's results and errors. */
public interface ScannerListener {
    void onResult(Serializable result);

    /**
     * code names the kind of error; message gives its detail.
     */
    void onError(String code, String message);
}
