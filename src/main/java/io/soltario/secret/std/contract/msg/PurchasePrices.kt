/*
 * Serializable message pairing a list of price coins with a boolean serialized under the
 * snake_case key allow_overpay.
 */
package io.soltario.secret.std.contract.msg

import io.soltario.cosmwasm.std.types.Coin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class PurchasePrices(
    val prices: List<Coin>,
    @SerialName("allow_overpay")
    val allowOverpay: Boolean
)
