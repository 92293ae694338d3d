/*
 * Holds the Valhalla config mjolnir section as nullable fields, one per setting, with a static
 * copy that rebuilds it field by field. The copy takes a bit mask in which bit n matches the nth
 * constructor parameter, and keepOr, from ValhallaConfig.kt, picks the kept or the passed value
 * for each field. Only tileDir and tileExtract have arguments of their own, so a clear bit on any
 * other field leaves that field null in the copy.
 */
package com.valhalla.config.models

/** Valhalla config `mjolnir` section: where the routing tiles and their side databases are. */
data class Mjolnir(
    @JvmField val admin: String?,
    @JvmField val dataProcessing: MjolnirDataProcessing?,
    @JvmField val globalSynchronizedCache: Boolean?,
    @JvmField val hierarchy: Boolean?,
    @JvmField val idTableSize: Int?,
    @JvmField val importBikeShareStations: Boolean?,
    @JvmField val includeBicycle: Boolean?,
    @JvmField val includeConstruction: Boolean?,
    @JvmField val includeDriveways: Boolean?,
    @JvmField val includeDriving: Boolean?,
    @JvmField val includePedestrian: Boolean?,
    @JvmField val includePlatforms: Boolean?,
    @JvmField val keepAllOsmNodeIds: Boolean?,
    @JvmField val keepOsmNodeIds: Boolean?,
    @JvmField val landmarks: String?,
    @JvmField val logging: Logging?,
    @JvmField val lruMemCacheHardControl: Boolean?,
    @JvmField val maxCacheSize: Int?,
    @JvmField val maxConcurrentReaderUsers: Int?,
    @JvmField val reclassifyLinks: Boolean?,
    @JvmField val shortcuts: Boolean?,
    @JvmField val tileDir: String?,
    @JvmField val tileExtract: String?,
    @JvmField val tileUrl: String?,
    @JvmField val tileUrlGz: Boolean?,
    @JvmField val timezone: String?,
    @JvmField val trafficExtract: String?,
    @JvmField val transitDir: String?,
    @JvmField val transitFeedsDir: String?,
    @JvmField val transitPbfLimit: Int?,
    @JvmField val useLruMemCache: Boolean?,
    @JvmField val useSimpleMemCache: Boolean?
) {
    /**
     * With a mask that has every bit set except 21 and 22, the copy keeps all fields of mjolnir
     * but takes tileDir and tileExtract from the arguments; a mask of 0 yields a Mjolnir that
     * holds only those two arguments. Bit 31 is the Int sign bit, which 1 shl 31 still tests
     * correctly, so all 32 fields fit one Int; Kotlin masks the shift count, so 1 shl 32 equals 1
     * and a 33rd field would alias bit 0.
     */
    companion object {
        /**
         * Copy with a default-argument mask: a set bit n keeps field n of [mjolnir], a clear bit
         * takes the argument for it (null for fields other than tileDir and tileExtract).
         */
        @JvmStatic
        fun copy(mjolnir: Mjolnir, tileDir: String?, tileExtract: String?, mask: Int) = Mjolnir(
            keepOr(mask, 0, mjolnir.admin, null),
            keepOr(mask, 1, mjolnir.dataProcessing, null),
            keepOr(mask, 2, mjolnir.globalSynchronizedCache, null),
            keepOr(mask, 3, mjolnir.hierarchy, null),
            keepOr(mask, 4, mjolnir.idTableSize, null),
            keepOr(mask, 5, mjolnir.importBikeShareStations, null),
            keepOr(mask, 6, mjolnir.includeBicycle, null),
            keepOr(mask, 7, mjolnir.includeConstruction, null),
            keepOr(mask, 8, mjolnir.includeDriveways, null),
            keepOr(mask, 9, mjolnir.includeDriving, null),
            keepOr(mask, 10, mjolnir.includePedestrian, null),
            keepOr(mask, 11, mjolnir.includePlatforms, null),
            keepOr(mask, 12, mjolnir.keepAllOsmNodeIds, null),
            keepOr(mask, 13, mjolnir.keepOsmNodeIds, null),
            keepOr(mask, 14, mjolnir.landmarks, null),
            keepOr(mask, 15, mjolnir.logging, null),
            keepOr(mask, 16, mjolnir.lruMemCacheHardControl, null),
            keepOr(mask, 17, mjolnir.maxCacheSize, null),
            keepOr(mask, 18, mjolnir.maxConcurrentReaderUsers, null),
            keepOr(mask, 19, mjolnir.reclassifyLinks, null),
            keepOr(mask, 20, mjolnir.shortcuts, null),
            keepOr(mask, 21, mjolnir.tileDir, tileDir),
            keepOr(mask, 22, mjolnir.tileExtract, tileExtract),
            keepOr(mask, 23, mjolnir.tileUrl, null),
            keepOr(mask, 24, mjolnir.tileUrlGz, null),
            keepOr(mask, 25, mjolnir.timezone, null),
            keepOr(mask, 26, mjolnir.trafficExtract, null),
            keepOr(mask, 27, mjolnir.transitDir, null),
            keepOr(mask, 28, mjolnir.transitFeedsDir, null),
            keepOr(mask, 29, mjolnir.transitPbfLimit, null),
            keepOr(mask, 30, mjolnir.useLruMemCache, null),
            keepOr(mask, 31, mjolnir.useSimpleMemCache, null)
        )
    }
}
