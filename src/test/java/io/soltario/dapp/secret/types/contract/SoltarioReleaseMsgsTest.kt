/*
 * Checks the JSON that the release contract's instantiate, execute and query messages encode to,
 * and that its execute and query answers decode from, using the default Json instance. Each
 * expected string is written out in full, so key order and left-out fields are checked as well as
 * values. Where a field must be present, the test also checks that a decode without it fails.
 */
package io.soltario.dapp.secret.types.contract

import io.soltario.cosmwasm.std.types.Coin
import io.soltario.secret.std.contract.msg.PurchasePrices
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFailsWith

class SoltarioReleaseMsgsTest {
    /**
     * One SNIP-721 instantiate message and its JSON are shared by the tests, and nftJson is
     * spliced into each expected string wherever that message is nested.
     */
    private val nft = Snip721Msgs.Instantiate(name = "Album", symbol = "ALB", entropy = "seed")
    private val nftJson = """{"name":"Album","symbol":"ALB","entropy":"seed"}"""

    @Test
    fun instantiateLeavesOutNullMetadata() {
        // The positional arguments fill the royalty code id and hash and then the purchase code id
        // and hash, in the order the expected keys show. Public and private metadata stay null.
        // The default Json does not encode properties equal to their defaults, so neither key
        // appears.
        val msg = SoltarioReleaseMsgs.Instantiate(1u, "rhash", 2u, "phash", snip721InstantiateMsg = nft)
        assertEquals(
            """{"soltario_royalty_code_id":1,"soltario_royalty_code_hash":"rhash","soltario_purchase_code_id":2,""" +
                """"soltario_purchase_code_hash":"phash","snip721_instantiate_msg":$nftJson}""",
            Json.encodeToString(msg)
        )
    }

    @Test
    fun queriesByTokenId() {
        // The same token-id body is reused for two query variants. Whichever Query field is set
        // picks the outer key, so this one body yields soltario_royalty_address_by_token_id or
        // soltario_purchase_address_by_token_id.
        val byId = SoltarioReleaseMsgs.Query.ContractAddressByTokenId("7")
        assertEquals(
            """{"soltario_royalty_address_by_token_id":{"token_id":"7"}}""",
            Json.encodeToString(SoltarioReleaseMsgs.Query(soltarioRoyaltyAddressByTokenId = byId))
        )
        assertEquals(
            """{"soltario_purchase_address_by_token_id":{"token_id":"7"}}""",
            Json.encodeToString(SoltarioReleaseMsgs.Query(soltarioPurchaseAddressByTokenId = byId))
        )
    }

    @Test
    fun mintRelease() {
        // The first recipient gives no shares, so it encodes with no shares key. The second gives
        // 3, which appears as a plain number.
        val recipients = listOf(SoltarioRoyaltyMsgs.TokenRecipient("secret1a"), SoltarioRoyaltyMsgs.TokenRecipient("secret1b", 3u))
        val prices = PurchasePrices(listOf(Coin("uscrt", "1000"), Coin("usilk", "5")), allowOverpay = true)
        // Nests the royalty and purchase instantiate messages, their labels and the SNIP-721 mint
        // message inside mint_release. The mint message's null metadata fields are left out as
        // well.
        val msg = SoltarioReleaseMsgs.Execute(
            SoltarioReleaseMsgs.Execute.MintRelease(
                SoltarioRoyaltyMsgs.Instantiate(initialRoyaltyTokenRecipients = recipients, snip721InstantiateMsg = nft),
                "royalty",
                SoltarioPurchaseMsgs.Instantiate(prices, snip721InstantiateMsg = nft),
                "purchase",
                Snip721Msgs.Execute(Snip721Msgs.Execute.MintNft(tokenId = "1", owner = "secret1a"))
            )
        )
        assertEquals(
            """{"mint_release":{"eq_royalty_init_msg":{"initial_royalty_token_recipients":[{"recipient":"secret1a"},""" +
                """{"recipient":"secret1b","shares":3}],"snip721_instantiate_msg":$nftJson},"eq_royalty_init_label":"royalty",""" +
                """"eq_purchase_init_msg":{"purchase_prices":{"prices":[{"denom":"uscrt","amount":"1000"},""" +
                """{"denom":"usilk","amount":"5"}],"allow_overpay":true},"snip721_instantiate_msg":$nftJson},""" +
                """"eq_purchase_init_label":"purchase","eq_release_mint_nft_exe_msg":{"mint_nft":{"token_id":"1","owner":"secret1a"}}}}""",
            Json.encodeToString(msg)
        )
    }

    @Test
    fun mintReleaseAnswerNeedsEveryField() {
        // All three answer fields are present here. The second decode below takes out only
        // eq_purchase_addr, and its failure shows that field has no default.
        val answer = """{"mint_release":{"mint_nft":{"token_id":"1"},"eq_royalty_addr":"secret1r","eq_purchase_addr":"secret1p"}}"""
        assertEquals(
            SoltarioReleaseMsgs.ExecuteAnswer(
                SoltarioReleaseMsgs.ExecuteAnswer.MintRelease(Snip721Msgs.ExecuteAnswer.MintNft("1"), "secret1r", "secret1p")
            ),
            Json.decodeFromString(answer)
        )
        assertFailsWith<SerializationException> {
            // The replaced text starts at the comma, so the remaining JSON stays well formed and
            // only the missing key makes the decode fail.
            Json.decodeFromString<SoltarioReleaseMsgs.ExecuteAnswer>(answer.replace(""","eq_purchase_addr":"secret1p"""", ""))
        }
    }

    @Test
    fun queryAnswers() {
        // Fixes the target type once, so each case below only passes the JSON.
        fun decode(json: String) = Json.decodeFromString<SoltarioReleaseMsgs.QueryAnswer>(json)
        // The count 3 in the JSON decodes to the unsigned 3u that the assertion expects.
        assertEquals(3u, decode("""{"num_tokens":{"count":3}}""").numTokens?.count)
        assertEquals(
            SoltarioReleaseMsgs.QueryAnswer.SoltarioPurchaseCodeInfo(2u, "phash"),
            decode("""{"soltario_purchase_code_info":{"code_id":2,"code_hash":"phash"}}""").soltarioPurchaseCodeInfo
        )
        assertEquals(
            "secret1p",
            decode("""{"contract_address_by_token_id":{"contract_address":"secret1p"}}""").contractAddressByTokenId?.contractAddress
        )
        // An explicit null contract address decodes to a null field. The next line shows that
        // leaving the key out fails, because the field is nullable yet has no default.
        assertEquals(
            SoltarioReleaseMsgs.QueryAnswer.ContractAddressByTokenId(null),
            decode("""{"contract_address_by_token_id":{"contract_address":null}}""").contractAddressByTokenId
        )
        assertFailsWith<SerializationException> { decode("""{"contract_address_by_token_id":{}}""") }
    }
}
