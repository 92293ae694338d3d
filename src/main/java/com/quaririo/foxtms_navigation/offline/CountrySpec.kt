/*
 * Immutable description of an offline package: id, label, version, country list, graph and assets
 * ids.
 */
package com.quaririo.foxtms_navigation.offline

import androidx.annotation.Keep

@Keep
data class CountrySpec(
    val id: String,
    val label: String,
    val version: String,
    val countries: List<String>,
    val graphId: String,
    val assetsId: String,
)
