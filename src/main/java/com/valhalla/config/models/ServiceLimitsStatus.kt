package com.valhalla.config.models

/** Valhalla config `service_limits.status` section. */
data class ServiceLimitsStatus(
    @JvmField val allowVerbose: Boolean?
)
