/*
 * Holds a JWT's three parts as JSON; toString labels it SimpleJwt.
 */
package app.ui

import org.json.JSONObject

data class JwtToken(val header: JSONObject, val payload: JSONObject, val signature: JSONObject) {
	override fun toString(): String =
		"SimpleJwt(header=$header, payload=$payload, signature=$signature)"
}
