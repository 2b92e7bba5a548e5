/*
 * Describes the JSON sent to instantiate a purchase contract: its prices, optional public and
 * private metadata, and the nested SNIP-721 instantiate message, with snake_case keys set by
 * SerialName.
 */
package io.soltario.dapp.secret.types.contract

import io.soltario.secret.std.contract.msg.PurchasePrices
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object SoltarioPurchaseMsgs {
    @Serializable
    data class Instantiate(
        @SerialName("purchase_prices")
        val purchasePrices: PurchasePrices,
        @SerialName("public_metadata")
        val publicMetadata: Snip721Msgs.Metadata? = null,
        @SerialName("private_metadata")
        val privateMetadata: Snip721Msgs.Metadata? = null,
        @SerialName("snip721_instantiate_msg")
        val snip721InstantiateMsg: Snip721Msgs.Instantiate
    )
}
