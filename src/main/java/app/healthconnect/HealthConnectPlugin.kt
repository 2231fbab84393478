/*
 * Owns the health client, which must be assigned before it is first read, or lateinit throws.
 */
package app.healthconnect

import androidx.health.connect.client.HealthConnectClient

/** The plugin that owns the platform health client. */
class HealthConnectPlugin {
    lateinit var healthConnectClient: HealthConnectClient
}
