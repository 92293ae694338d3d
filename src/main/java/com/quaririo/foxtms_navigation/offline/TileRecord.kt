/*
 * Immutable entry holding a file path, its size and a sha256 string.
 */
package com.quaririo.foxtms_navigation.offline

import androidx.annotation.Keep

@Keep
data class TileRecord(
    val path: String,
    val size: Long,
    val sha256: String,
)
