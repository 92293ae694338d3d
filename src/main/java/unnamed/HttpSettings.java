package unnamed;

import java.util.HashMap;
import java.util.Map;

/** HTTP settings of the map's tile requests: extra headers and request limits, applied together. */
public final class HttpSettings {
    /**
     * These are inputs only; the applied fields change only when apply runs.
     */
    public static Map<String, String> headers;
    public static Integer maxRequests;
    public static Integer maxRequestsPerHost;
    /** What tile requests use, as of the last apply. */
    public static Map<String, String> appliedHeaders = new HashMap<>();
    public static int appliedMaxRequests = 64;
    public static int appliedMaxRequestsPerHost = 5;

    private HttpSettings() {
    }

    /** Invalid headers are rejected before anything is applied. */
    public static synchronized void apply() {
        // Built aside and swapped in whole, so a rejected header leaves the previous applied map.
        Map<String, String> next = new HashMap<>();
        if (headers != null) {
            for (Map.Entry<String, String> header : headers.entrySet()) {
                HeaderChecks.checkName(header.getKey());
                HeaderChecks.checkValue(header.getValue(), header.getKey());
                next.put(header.getKey(), header.getValue());
            }
        }
        appliedHeaders = next;
        // A null limit keeps the last applied one, starting from 64 overall and 5 per host.
        if (maxRequests != null) {
            appliedMaxRequests = maxRequests;
        }
        if (maxRequestsPerHost != null) {
            appliedMaxRequestsPerHost = maxRequestsPerHost;
        }
    }
}
