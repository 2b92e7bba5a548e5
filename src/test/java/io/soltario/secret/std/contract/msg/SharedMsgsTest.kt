/*
 * Checks the shared message types that the contract messages build on: purchase prices, the Status
 * enum, string-pair serializers, the royalty config and the migration execute messages. Each case
 * encodes a value and compares it with written-out JSON. Most cases also decode that JSON back to
 * an equal value.
 */
package io.soltario.secret.std.contract.msg

import io.soltario.cosmwasm.std.types.Coin
import io.soltario.secret.std.contract.msg.shared.RoyaltyConfig
import io.soltario.secret.types.contract.migratable.MigratableContractMsg
import kotlinx.serialization.SerializationException
import kotlinx.serialization.json.Json
import kotlin.test.Test
import kotlin.test.assertEquals
import kotlin.test.assertFails
import kotlin.test.assertFailsWith

class SharedMsgsTest {
    @Test
    fun purchasePrices() {
        val prices = PurchasePrices(listOf(Coin("uscrt", "1000")), allowOverpay = true)
        val json = """{"prices":[{"denom":"uscrt","amount":"1000"}],"allow_overpay":true}"""
        assertEquals(json, Json.encodeToString(prices))
        // Decoding the same text gives back an equal value, so the prices and the overpay flag
        // survive the round trip.
        assertEquals(prices, Json.decodeFromString(json))
    }

    @Test
    fun statusByNameAndByByte() {
        // Status has two forms. Its default serializer writes the constant's name, while
        // StatusSerializer writes a number, DISABLED as 2. A number with no matching constant,
        // such as 7, fails with SerializationException.
        assertEquals("\"PENDING\"", Json.encodeToString(Status.PENDING))
        assertEquals(Status.PENDING, Json.decodeFromString("\"PENDING\""))
        assertEquals("2", Json.encodeToString(StatusSerializer, Status.DISABLED))
        assertEquals(Status.DISABLED, Json.decodeFromString(StatusSerializer, "2"))
        assertFailsWith<SerializationException> { Json.decodeFromString(StatusSerializer, "7") }
    }

    @Test
    fun stringPairs() {
        // StringPairSerializer writes a Pair as a two-element JSON array rather than an object
        // with first and second keys. The list serializer nests one such array per pair.
        assertEquals("""["a","b"]""", Json.encodeToString(StringPairSerializer, "a" to "b"))
        assertEquals("a" to "b", Json.decodeFromString(StringPairSerializer, """["a","b"]"""))
        val pairs = listOf("a" to "b", "c" to "d")
        val json = """[["a","b"],["c","d"]]"""
        assertEquals(json, Json.encodeToString(StringPairListSerializer, pairs))
        assertEquals(pairs, Json.decodeFromString(StringPairListSerializer, json))
        // An array with one element can't fill both halves of a pair, so decoding fails. Only the
        // failure is checked, not the exception type.
        assertFails { Json.decodeFromString(StringPairSerializer, """["a"]""") }
    }

    @Test
    fun royaltyConfigKeepsRateUnsigned() {
        // The rate 40000 and the three decimal places are written as plain unsigned numbers and
        // read back equal.
        val config = RoyaltyConfig(decimalPlacesInRates = 3u, rate = 40000u)
        val json = """{"decimal_places_in_rates":3,"rate":40000}"""
        assertEquals(json, Json.encodeToString(config))
        assertEquals(config, Json.decodeFromString(json))
    }

    @Test
    fun migrationMessages() {
        // The parameter type makes encodeToString use the Execute serializer for each case.
        fun encode(msg: MigratableContractMsg.Execute) = Json.encodeToString(msg)
        assertEquals(
            """{"subscribe_to_migration_complete_event":{"address":"secret1a","code_hash":"h"}}""",
            encode(MigratableContractMsg.Execute(MigratableContractMsg.Execute.SubscribeToMigrationCompleteEvent("secret1a", "h")))
        )
        // data is left unset here, so the first broadcast encodes without it. The copy below sets
        // it, and the key then appears after code_hash.
        val notify = MigratableContractMsg.Execute.BroadcastMigrationCompleteNotification(listOf("secret1a", "secret1b"), "h")
        assertEquals(
            """{"broadcast_migration_complete_notification":{"addresses":["secret1a","secret1b"],"code_hash":"h"}}""",
            encode(MigratableContractMsg.Execute(broadcastMigrationCompleteNotification = notify))
        )
        assertEquals(
            """{"broadcast_migration_complete_notification":{"addresses":["secret1a","secret1b"],"code_hash":"h","data":"ZA=="}}""",
            encode(MigratableContractMsg.Execute(broadcastMigrationCompleteNotification = notify.copy(data = "ZA==")))
        )
    }
}
