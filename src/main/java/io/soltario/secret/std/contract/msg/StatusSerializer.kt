/*
 * Encodes a Status as a single byte taken from its value and decodes it by finding the entry whose
 * value converts to that byte.
 */
package io.soltario.secret.std.contract.msg

import kotlinx.serialization.KSerializer
import kotlinx.serialization.SerializationException
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder

object StatusSerializer : KSerializer<Status> {

    override val descriptor = PrimitiveSerialDescriptor("Status", PrimitiveKind.BYTE)

    override fun serialize(encoder: Encoder, value: Status) = encoder.encodeByte(value.value.toByte())

    override fun deserialize(decoder: Decoder): Status {
        val value = decoder.decodeByte()
        // Searches entries in declaration order and returns the first match; a byte that no entry
        // produces raises SerializationException rather than yielding null.
        return Status.entries.firstOrNull { it.value.toByte() == value }
            ?: throw SerializationException("Unknown value for Status: $value")
    }

}
