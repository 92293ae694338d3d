package com.valhalla.config.models

/** Valhalla engine config: one section per service, as the engine's config file holds them. */
data class ValhallaConfig(
    @JvmField val additionalData: AdditionalData?,
    @JvmField val httpd: Httpd?,
    @JvmField val loki: Loki?,
    @JvmField val meili: Meili?,
    @JvmField val mjolnir: Mjolnir?,
    @JvmField val odin: Odin?,
    @JvmField val serviceLimits: ServiceLimits?,
    @JvmField val statsd: Statsd?,
    @JvmField val thor: Thor?
) {
    /**
     * Only bits 0 to 8 are read, one per field in constructor order; higher bits are ignored. For
     * example, 0x1FF keeps all nine fields. 0x1AF clears bits 4 and 6, so it keeps everything
     * except mjolnir and serviceLimits, which come from the arguments.
     */
    companion object {
        /**
         * Copy with a default-argument mask: a set bit n keeps field n of [config], a clear bit
         * takes the argument for it (null for fields other than mjolnir and serviceLimits).
         */
        @JvmStatic
        fun copy(config: ValhallaConfig, mjolnir: Mjolnir?, serviceLimits: ServiceLimits?, mask: Int) = ValhallaConfig(
            keepOr(mask, 0, config.additionalData, null),
            keepOr(mask, 1, config.httpd, null),
            keepOr(mask, 2, config.loki, null),
            keepOr(mask, 3, config.meili, null),
            keepOr(mask, 4, config.mjolnir, mjolnir),
            keepOr(mask, 5, config.odin, null),
            keepOr(mask, 6, config.serviceLimits, serviceLimits),
            keepOr(mask, 7, config.statsd, null),
            keepOr(mask, 8, config.thor, null)
        )
    }
}

/** Bit [bit] of a default-argument [mask] set keeps [own]; clear, it takes [arg]. */
internal fun <T> keepOr(mask: Int, bit: Int, own: T, arg: T): T = if (mask and (1 shl bit) != 0) own else arg
