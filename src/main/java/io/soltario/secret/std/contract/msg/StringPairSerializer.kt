/*
 * Writes a Pair<String, String> as a list holding first then second, and reads such a list back
 * into a pair; StringPairListSerializer applies it to every list element.
 */
package io.soltario.secret.std.contract.msg

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.listSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringPairSerializer : KSerializer<Pair<String, String>> {
    // A pair is encoded as a two-element list of strings
    @OptIn(ExperimentalSerializationApi::class)
    override val descriptor = SerialDescriptor("Pair", listSerialDescriptor<String>())

    override fun serialize(encoder: Encoder, value: Pair<String, String>) {
        val (a, b) = value
        // Element order is first then second, which deserialize relies on when it destructures.
        encoder.encodeSerializableValue(ListSerializer(String.serializer()), listOf(a, b))
    }

    override fun deserialize(decoder: Decoder): Pair<String, String> {
        // Destructuring reads elements 0 and 1, so a list shorter than two throws
        // IndexOutOfBoundsException and later elements are dropped, e.g. ["k","v","x"] yields "k"
        // to "v".
        val (a, b) = decoder.decodeSerializableValue(ListSerializer(String.serializer()))
        return a to b
    }
}
