/*
 * Maps each message type to the string carried in a message's command field.
 */
package com.cyroren.library.webble.background

enum class WcpCommand(val command: String) {
    WPP("wpp_data"),
    GET_USER_PROPERTIES("get_user_properties"),
    SET_USER_PROPERTIES("set_user_properties"),
    OPERATION_STATUS("operation_status"),
    DISCONNECTING("disconnecting")
}
