/*
 * Checks the royalty contract's messages against written-out JSON: instantiate with explicit total
 * shares, the claim execute message and its answer, three queries and two query answers. Balances
 * are compared as lists of io.soltario.secretk.types.Coin values, so the answers must decode to
 * that type for the lists to be equal.
 */
package io.soltario.dapp.secret.types.contract

import io.soltario.secretk.types.Coin
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals

class SoltarioRoyaltyMsgsTest {
    @Test
    fun instantiate() {
        // Sets totalShares, so total_shares appears first in the output. The one recipient holds
        // all 100 shares.
        val msg = SoltarioRoyaltyMsgs.Instantiate(
            totalShares = 100u,
            initialRoyaltyTokenRecipients = listOf(SoltarioRoyaltyMsgs.TokenRecipient("secret1a", 100u)),
            snip721InstantiateMsg = Snip721Msgs.Instantiate("Royalty", "RYL", "seed")
        )
        assertEquals(
            """{"total_shares":100,"initial_royalty_token_recipients":[{"recipient":"secret1a","shares":100}],""" +
                """"snip721_instantiate_msg":{"name":"Royalty","symbol":"RYL","entropy":"seed"}}""",
            Json.encodeToString(msg)
        )
    }

    @Test
    fun claimAvailableBalances() {
        assertEquals(
            """{"claim_available_balances":{"token_id":"1"}}""",
            Json.encodeToString(SoltarioRoyaltyMsgs.Execute(SoltarioRoyaltyMsgs.Execute.ClaimAvailableBalances("1")))
        )
        // The answer wraps the coins in a balances list under claim_available_balances. The amount
        // stays a decimal string.
        val answer = Json.decodeFromString<SoltarioRoyaltyMsgs.ExecuteAnswer>(
            """{"claim_available_balances":{"balances":[{"denom":"uscrt","amount":"1000"}]}}"""
        )
        assertEquals(listOf(Coin("uscrt", "1000")), answer.claimAvailableBalances?.balances)
    }

    @Test
    fun queriesAndAnswers() {
        assertEquals(
            """{"available_balances":{"token_id":"1"}}""",
            Json.encodeToString(SoltarioRoyaltyMsgs.Query(availableBalances = SoltarioRoyaltyMsgs.Query.AvailableBalances("1")))
        )
        // Query variants with no fields still encode as an empty object under their key, as
        // undistributable_funds and total_shares show.
        assertEquals(
            """{"undistributable_funds":{}}""",
            Json.encodeToString(SoltarioRoyaltyMsgs.Query(undistributableFunds = SoltarioRoyaltyMsgs.Query.UndistributableFunds()))
        )
        assertEquals(
            """{"total_shares":{}}""",
            Json.encodeToString(SoltarioRoyaltyMsgs.Query(totalShares = SoltarioRoyaltyMsgs.Query.TotalShares()))
        )
        // The balances answer nests a second balances key, and total_shares likewise nests
        // total_shares. The outer key picks the QueryAnswer field and the inner key its value.
        fun decode(json: String) = Json.decodeFromString<SoltarioRoyaltyMsgs.QueryAnswer>(json)
        assertEquals(
            listOf(Coin("uscrt", "7")),
            decode("""{"balances":{"balances":[{"denom":"uscrt","amount":"7"}]}}""").balances?.balances
        )
        assertEquals(100u, decode("""{"total_shares":{"total_shares":100}}""").totalShares?.totalShares)
    }
}
