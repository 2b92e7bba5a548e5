/*
 * Declares the kotlinx.serialization shapes of the messages exchanged with a release contract: its
 * instantiate message, its query and execute requests, and the answers to them. Each request and
 * answer class holds nullable variants that default to null. Setting one variant encodes it as a
 * single snake_case key that names the action, and the other variants are left out when the Json
 * encoder does not encode defaults. Nested fields reuse the Snip721, royalty and purchase message
 * types.
 */
package io.soltario.dapp.secret.types.contract

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object SoltarioReleaseMsgs {
    /**
     * Code id and code hash travel as separate pairs for the royalty and purchase contracts. Only
     * the two metadata fields may be omitted, since every other property has no default and must
     * be supplied.
     */
    @Serializable
    data class Instantiate(
        @SerialName("soltario_royalty_code_id")
        val soltarioRoyaltyCodeId: ULong,

        @SerialName("soltario_royalty_code_hash")
        val soltarioRoyaltyCodeHash: String,

        @SerialName("soltario_purchase_code_id")
        val soltarioPurchaseCodeId: ULong,

        @SerialName("soltario_purchase_code_hash")
        val soltarioPurchaseCodeHash: String,

        @SerialName("public_metadata")
        val publicMetadata: Snip721Msgs.Metadata? = null,

        @SerialName("private_metadata")
        val privateMetadata: Snip721Msgs.Metadata? = null,

        @SerialName("snip721_instantiate_msg")
        val snip721InstantiateMsg: Snip721Msgs.Instantiate
    )

    /**
     * Both variants take the same token id payload and differ only in which linked contract
     * address they request.
     */
    @Serializable
    data class Query(
        @SerialName("soltario_royalty_address_by_token_id")
        val soltarioRoyaltyAddressByTokenId: ContractAddressByTokenId? = null,

        @SerialName("soltario_purchase_address_by_token_id")
        val soltarioPurchaseAddressByTokenId: ContractAddressByTokenId? = null
    ) {
        @Serializable
        data class ContractAddressByTokenId(
            @SerialName("token_id")
            val tokenId: String
        )
    }

    @Serializable
    data class Execute(
        @SerialName("mint_release")
        val mintRelease: MintRelease? = null

    ) {
        /**
         * Bundles the init messages and labels for a royalty and a purchase contract with the
         * SNIP-721 mint execute message, all in one mint_release request.
         */
        @Serializable
        data class MintRelease(
            @SerialName("eq_royalty_init_msg")
            val eqRoyaltyInitMsg: SoltarioRoyaltyMsgs.Instantiate,

            @SerialName("eq_royalty_init_label")
            val eqRoyaltyInitLabel: String,

            @SerialName("eq_purchase_init_msg")
            val eqPurchaseInitMsg: SoltarioPurchaseMsgs.Instantiate,

            @SerialName("eq_purchase_init_label")
            val eqPurchaseInitLabel: String,

            @SerialName("eq_release_mint_nft_exe_msg")
            val eqReleaseMintNftExeMsg: Snip721Msgs.Execute,
        )
    }


    @Serializable
    data class ExecuteAnswer(
        @SerialName("mint_release")
        val mintRelease: MintRelease? = null
    ) {
        /**
         * The reply pairs the mint result with the addresses of the royalty and purchase
         * contracts, given as plain strings.
         */
        @Serializable
        data class MintRelease(
            @SerialName("mint_nft")
            val mintNft: Snip721Msgs.ExecuteAnswer.MintNft,

            @SerialName("eq_royalty_addr")
            val eqRoyaltyAddr: String,

            @SerialName("eq_purchase_addr")
            val eqPurchaseAddr: String
        )
    }

    @Serializable
    data class QueryAnswer(
        @SerialName("num_tokens")
        val numTokens: Snip721Msgs.NumTokens? = null,

        @SerialName("soltario_purchase_code_info")
        val soltarioPurchaseCodeInfo: SoltarioPurchaseCodeInfo? = null,

        @SerialName("contract_address_by_token_id")
        val contractAddressByTokenId: ContractAddressByTokenId? = null
    ) {
        /**
         * contractAddress is nullable but has no default, so decoding needs the key to be present,
         * although its value may be null.
         */
        @Serializable
        data class ContractAddressByTokenId(
            @SerialName("contract_address")
            val contractAddress: String?,
            )

        @Serializable
        data class SoltarioPurchaseCodeInfo(
            @SerialName("code_id")
            val codeId: ULong,

            @SerialName("code_hash")
            val codeHash: String
        )
    }
}
