/*
 * Pairs a CountrySpec with the directory string and byte count recorded for it.
 */
package com.quaririo.foxtms_navigation.offline

import androidx.annotation.Keep

@Keep
data class InstalledCountry(
    val spec: CountrySpec,
    val directory: String,
    val bytes: Long,
)
