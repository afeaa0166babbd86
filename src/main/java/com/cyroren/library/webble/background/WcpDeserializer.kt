/*
 * Parses a JSON message with command and content fields into a typed WcpMessage. The type is
 * chosen by matching the command against WcpCommand strings, and each branch reads content in its
 * own shape.
 */
package com.cyroren.library.webble.background

import com.google.gson.Gson
import com.google.gson.JsonParser

internal class WcpDeserializer {

    private val gson = Gson()

    fun deserialize(message: String): WcpMessage<out Any>? {
        // Malformed JSON, or a root that is not an object, throws here rather than returning null.
        val jsonObject = JsonParser.parseString(message).asJsonObject
        val command = jsonObject.get("command").asString
        val content = jsonObject.get("content")

        // An unknown command gives null, so the method returns null instead of throwing.
        val foundCommand = WcpCommand.values().find { wcpCommand ->
            wcpCommand.command == command
        }

        val wcpMessage = when (foundCommand) {
            WcpCommand.WPP -> {
                // Content must be an array of numbers that fit in a byte; for example, [1, -2]
                // gives two bytes.
                WcpMessage.WcpWppMessage(byteArray = content.asJsonArray.map { it.asByte }.toByteArray())
            }

            WcpCommand.GET_USER_PROPERTIES -> {
                WcpMessage.GetUserProperties()
            }

            WcpCommand.SET_USER_PROPERTIES -> {
                val data = gson.fromJson(content, WcpMessage.SetUserProperties.UserProperties::class.java)
                WcpMessage.SetUserProperties(data)
            }

            WcpCommand.OPERATION_STATUS -> {
                WcpMessage.OperationStatus(content.asInt)
            }

            WcpCommand.DISCONNECTING -> {
                WcpMessage.Disconnecting()
            }

            null -> null
        }

        return wcpMessage
    }
}
