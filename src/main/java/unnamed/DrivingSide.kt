package unnamed

import com.squareup.moshi.Json

/** Side of the road traffic drives on in an OSRM-style step; each constant carries its JSON value. */
enum class DrivingSide {
    /**
     * The Json names map the lowercase wire values to these constants.
     */
    @Json(name = "left") LEFT,
    @Json(name = "right") RIGHT
}
