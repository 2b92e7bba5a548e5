/*
 * Serializable three-state status enum; each constant carries a UByte value, numbered 0 through 2.
 */
package io.soltario.secret.std.contract.msg

import kotlinx.serialization.Serializable

@Serializable
enum class Status(val value: UByte) {
    PENDING(0u),
    ENABLED(1u),
    DISABLED(2u);
}
