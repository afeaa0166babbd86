/*
 * Builds outgoing WCP messages as JSON text of the form {"command": ..., "content": ...}. Each
 * subclass fixes its command string from WcpCommand and supplies its own content encoding through
 * serializeContent. serialize wraps that encoding with the command, so callers only construct a
 * subclass and call serialize.
 */
package com.cyroren.library.webble.background

import com.google.gson.JsonArray
import com.google.gson.JsonElement
import com.google.gson.JsonNull
import com.google.gson.JsonObject
import com.google.gson.JsonPrimitive

internal sealed class WcpMessage<out T>(val command: String, val content: T) {

    class WcpWppMessage(byteArray: ByteArray) : WcpMessage<ByteArray>(WcpCommand.WPP.command, byteArray) {

        /**
         * Bytes are added as signed numbers, so 0xFF appears as -1 in the array.
         */
        override fun serializeContent() = JsonArray().apply {
            content.forEach { add(it) }
        }
    }
    class GetUserProperties : WcpMessage<Unit>(WcpCommand.GET_USER_PROPERTIES.command, Unit) {

        override fun serializeContent(): JsonElement = JsonNull.INSTANCE
    }

    class OperationStatus(status: Int) : WcpMessage<Int>(WcpCommand.OPERATION_STATUS.command, status) {

        override fun serializeContent() = JsonPrimitive(content)
    }

    class SetUserProperties(userProperties: UserProperties) :
        WcpMessage<SetUserProperties.UserProperties>(
            WcpCommand.SET_USER_PROPERTIES.command,
            userProperties
        ) {

        /**
         * clockMode is sent as its key, and the platform fields are nested under a "platform"
         * object rather than flattened.
         */
        override fun serializeContent() = JsonObject().apply {
            addProperty("actionRequest", content.actionRequest)
            addProperty("locale", content.locale)
            addProperty("timezone", content.timezone)
            addProperty("clockMode", content.clockMode.key)

            add("platform", JsonObject().apply {
                addProperty("platform", content.platform.platform)
                addProperty("osVersion", content.platform.osVersion)
                addProperty("sdkVersion", content.platform.sdkVersion)
                addProperty("phoneModel", content.platform.phoneModel)
                addProperty("appName", content.platform.appName)
            })
        }

        data class UserProperties(
            val actionRequest: String,
            val locale: String,
            val timezone: String,
            val clockMode: ClockMode,
            val platform: PlatformVersion
        ) {

            data class PlatformVersion(
                val platform: String,
                val osVersion: String,
                val sdkVersion: String,
                val phoneModel: String,
                val appName: String
            )
        }
    }

    /**
     * serializeContent is called once per serialize call, so content is re-encoded on every call.
     */
    fun serialize(): String {
        val serializedJson = JsonObject().apply {
            addProperty("command", command)
            add("content", serializeContent())
        }

        return serializedJson.toString()
    }

    /**
     * Returns only the "content" value; serialize adds the command.
     */
    abstract fun serializeContent(): JsonElement

    class Disconnecting : WcpMessage<Unit>(WcpCommand.DISCONNECTING.command, Unit) {

        /**
         * Like GetUserProperties, this carries no payload and sends JsonNull as its content.
         */
        override fun serializeContent(): JsonElement = JsonNull.INSTANCE
    }
}
