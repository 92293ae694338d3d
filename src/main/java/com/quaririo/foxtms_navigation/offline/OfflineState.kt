/*
 * Snapshot of installed offline data: graph id, installed countries, and view, assets and revision
 * strings.
 */
package com.quaririo.foxtms_navigation.offline

import androidx.annotation.Keep

@Keep
data class OfflineState(
    val graphId: String,
    val countries: List<InstalledCountry>,
    val view: String,
    val assets: String,
    val assetsId: String,
    val revision: String,
    val assetsBytes: Long = 0,
)
