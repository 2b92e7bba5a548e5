/*
 * Kotlinx.serialization shapes for the JSON messages sent to a royalty contract (instantiate,
 * execute, query) and for the replies read back, with SerialName giving the snake_case keys.
 * Execute and Query each give every action its own nullable field, defaulting to null, so setting
 * one of them picks the action. Instantiate wraps a Snip721Msgs.Instantiate with optional metadata
 * and the recipients who get the initial royalty shares.
 */
package io.soltario.dapp.secret.types.contract

import io.soltario.secretk.types.Coin
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object SoltarioRoyaltyMsgs {
    @Serializable
    data class Instantiate(
        @SerialName("total_shares")
        val totalShares: UInt? = null,
        @SerialName("initial_royalty_token_recipients")
        val initialRoyaltyTokenRecipients: List<TokenRecipient>,
        @SerialName("public_metadata")
        val publicMetadata: Snip721Msgs.Metadata? = null,
        @SerialName("private_metadata")
        val privateMetadata: Snip721Msgs.Metadata? = null,
        @SerialName("snip721_instantiate_msg")
        val snip721InstantiateMsg: Snip721Msgs.Instantiate
    )

    @Serializable
    data class TokenRecipient(
        val recipient: String,
        val shares: UInt? = null
    )

    @Serializable
    data class Execute(
        @SerialName("claim_available_balances")
        val claimAvailableBalances: ClaimAvailableBalances? = null
    ) {
        @Serializable
        data class ClaimAvailableBalances(@SerialName("token_id") val tokenId: String)
    }

    @Serializable
    data class Query(
        @SerialName("available_balances")
        val availableBalances: AvailableBalances? = null,
        @SerialName("undistributable_funds")
        val undistributableFunds: UndistributableFunds? = null,
        @SerialName("total_shares")
        val totalShares: TotalShares? = null
    ) {
        @Serializable
        data class AvailableBalances(@SerialName("token_id") val tokenId: String)

        /**
         * Has no properties, so its value encodes as an empty JSON object, e.g.
         * {"undistributable_funds":{}}.
         */
        @Serializable
        class UndistributableFunds

        @Serializable
        class TotalShares
    }


    @Serializable
    data class ExecuteAnswer(
        @SerialName("claim_available_balances")
        val claimAvailableBalances: ClaimAvailableBalances? = null
    ) {
        @Serializable
        data class ClaimAvailableBalances(val balances: List<Coin>)
    }

    @Serializable
    data class QueryAnswer(
        val balances: Balances? = null,
        @SerialName("total_shares")
        val totalShares: TotalShares? = null
    ) {
        @Serializable
        data class Balances(val balances: List<Coin>)

        /**
         * The key appears twice in the reply: {"total_shares":{"total_shares":100}} decodes to
         * totalShares.totalShares = 100u.
         */
        @Serializable
        data class TotalShares(@SerialName("total_shares") val totalShares: UInt)
    }
}
