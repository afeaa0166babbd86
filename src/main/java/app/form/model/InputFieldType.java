/*
 * Lists the kinds of form input field as plain constants, UNKNOWN first.
 */
package app.form.model;

public enum InputFieldType {
    UNKNOWN,
    DATE_OF_BIRTH,
    COUNTRY_CODE,
    EMAIL,
    PASSWORD,
    PHONE_NUMBER
}
