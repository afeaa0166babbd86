/*
 * Gives an implementing type one read-only string value, exposed as its value property.
 */
package app.json.enums

interface StringValue {
    val value: String
}
