package com.valhalla.config.models

/** Valhalla config `httpd` section. */
data class Httpd(
    @JvmField val service: HttpdService?
)
