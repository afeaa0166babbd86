/*
 * Gives an implementing type one read-only integer value, exposed as its value property.
 */
package app.json.enums

interface IntValue {
    val value: Int
}
