/*
 * Builds execute messages for a migratable contract as kotlinx-serializable classes that take
 * their snake_case JSON keys from SerialName annotations.
 */
package io.soltario.secret.types.contract.migratable

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

object MigratableContractMsg {
    /**
     * Both actions default to null, so a caller picks one by setting it; whether unset nulls
     * appear in the JSON depends on the Json instance's encodeDefaults and explicitNulls settings.
     */
    @Serializable
    data class Execute(
        @SerialName("subscribe_to_migration_complete_event")
        val subscribeToMigrationCompleteEvent: SubscribeToMigrationCompleteEvent? = null,
        @SerialName("broadcast_migration_complete_notification")
        val broadcastMigrationCompleteNotification: BroadcastMigrationCompleteNotification? = null
    ) {

        @Serializable
        data class SubscribeToMigrationCompleteEvent(
            val address: String,
            @SerialName("code_hash") val codeHash: String
        )

        /**
         * All listed addresses share the single codeHash, and data is optional.
         */
        @Serializable
        data class BroadcastMigrationCompleteNotification(
            val addresses: List<String>,
            @SerialName("code_hash") val codeHash: String,
            val data: String? = null
        )
    }
}
