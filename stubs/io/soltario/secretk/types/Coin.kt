// Stand-in for the Secret Network client library's Coin type, which can't be had here: a Cosmos
// coin such as {"denom":"uscrt","amount":"1000"}, its amount a decimal string.
package io.soltario.secretk.types

import kotlinx.serialization.Serializable

@Serializable
data class Coin(val denom: String, val amount: String)
