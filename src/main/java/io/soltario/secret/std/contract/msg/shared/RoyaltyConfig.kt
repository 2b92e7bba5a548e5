/*
 * Serializable royalty setting holding a UShort rate plus a UByte field serialized as
 * decimal_places_in_rates.
 */
package io.soltario.secret.std.contract.msg.shared

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class RoyaltyConfig(
    @SerialName("decimal_places_in_rates")
    val decimalPlacesInRates: UByte,
    val rate: UShort
)
