package io.soltario.dapp.secret.types.contract

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * The SNIP-721 messages that the release and royalty contracts pass on or answer with.
 */
object Snip721Msgs {
    @Serializable
    data class Instantiate(
        val name: String,
        val symbol: String,
        val entropy: String
    )

    @Serializable
    data class Metadata(
        @SerialName("token_uri")
        val tokenUri: String? = null
    )

    /**
     * The non-null field picks the execute variant, e.g. {"mint_nft":{"token_id":"1"}}.
     */
    @Serializable
    data class Execute(
        @SerialName("mint_nft")
        val mintNft: MintNft? = null
    ) {
        @Serializable
        data class MintNft(
            @SerialName("token_id")
            val tokenId: String? = null,
            val owner: String? = null,
            @SerialName("public_metadata")
            val publicMetadata: Metadata? = null,
            @SerialName("private_metadata")
            val privateMetadata: Metadata? = null
        )
    }

    @Serializable
    data class ExecuteAnswer(
        @SerialName("mint_nft")
        val mintNft: MintNft? = null
    ) {
        @Serializable
        data class MintNft(
            @SerialName("token_id")
            val tokenId: String
        )
    }

    /**
     * The num_tokens query answer, e.g. {"num_tokens":{"count":3}}.
     */
    @Serializable
    data class NumTokens(val count: UInt)
}
