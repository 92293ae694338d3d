/*
 * Reports a failure to a Flutter MethodChannel result. The type chosen at construction selects the
 * error code, and run sends that code with the throwable's message and no details. The task holds
 * everything it needs, so it can be handed to any executor and run later.
 */
package unnamed;

import io.flutter.plugin.common.MethodChannel;

public final class ErrorReportTask implements Runnable {
    public final MethodChannel.Result callback;
    public final Throwable error;
    public final int type;

    public ErrorReportTask(MethodChannel.Result callback, Throwable error, int type) {
        this.type = type;
        this.callback = callback;
        this.error = error;
    }

    @Override
    public final void run() {
        int type = this.type;
        Throwable error = this.error;
        MethodChannel.Result callback = this.callback;

        // Types 0 to 7 each have their own code; any other value, negative ones included, falls to
        // the default parking code. Only types 0, 1 and 7 replace a null message with a fixed
        // Polish text; the other types pass a null message on as it is.
        switch (type) {
            case 0: {
                String message = error.getMessage();
                callback.error("PACK_REMOVE_ERROR",
                        message == null ? "Nie udało się usunąć paczki." : message, null);
                return;
            }
            case 1: {
                String message = error.getMessage();
                callback.error("PACK_INSTALL_ERROR",
                        message == null ? "Nie udało się zainstalować paczki." : message, null);
                return;
            }
            case 2: {
                callback.error("OFFLINE_SEARCH_ERROR", error.getMessage(), null);
                return;
            }
            case 3: {
                callback.error("OFFLINE_TILE_ERROR", error.getMessage(), null);
                return;
            }
            case 4: {
                callback.error("OFFLINE_ERROR", error.getMessage(), null);
                return;
            }
            case 5: {
                callback.error("OFFLINE_REMOVE_ERROR", error.getMessage(), null);
                return;
            }
            case 6: {
                callback.error("TRACE_UNAVAILABLE", error.getMessage(), null);
                return;
            }
            case 7: {
                String message = error.getMessage();
                callback.error("VALHALLA_ERROR",
                        message == null ? "Lokalny silnik routingu zgłosił błąd." : message, null);
                return;
            }
            default: {
                callback.error("OFFLINE_PARKING_ERROR", error.getMessage(), null);
                return;
            }
        }
    }
}
