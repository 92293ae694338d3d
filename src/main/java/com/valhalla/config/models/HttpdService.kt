package com.valhalla.config.models

/** Valhalla config `httpd.service` section: the HTTP server's endpoints and timings. */
data class HttpdService(
    @JvmField val drainSeconds: Int?,
    @JvmField val interrupt: String?,
    @JvmField val listen: String?,
    @JvmField val loopback: String?,
    @JvmField val shutdownSeconds: Int?,
    @JvmField val timeoutSeconds: Int?
)
