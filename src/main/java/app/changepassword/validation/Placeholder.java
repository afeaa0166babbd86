/*
 * Declares an empty final class that has no fields, methods or behavior.
 */
package app.changepassword.validation;

public final class Placeholder {}
