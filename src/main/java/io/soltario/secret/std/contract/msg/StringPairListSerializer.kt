/*
 * Serializes a list of string pairs by delegating to a list serializer built over
 * StringPairSerializer, so each element is written as a two-string list.
 */
package io.soltario.secret.std.contract.msg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StringPairListSerializer : KSerializer<List<Pair<String, String>>> {

    override val descriptor = ListSerializer(StringPairSerializer).descriptor

    /**
     * A fresh ListSerializer is built on each call, constructed the same way as the one behind
     * descriptor, so the two agree.
     */
    override fun serialize(encoder: Encoder, value: List<Pair<String, String>>) =
        encoder.encodeSerializableValue(ListSerializer(StringPairSerializer), value)

    override fun deserialize(decoder: Decoder) =
        decoder.decodeSerializableValue(ListSerializer(StringPairSerializer))
}
