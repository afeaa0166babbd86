/*
 * Names four kinds of answer choice as plain enum constants.
 */
package app.answers;

public enum ChoiceType {
    TextChoice,
    TextChoiceHtml,
    TextImageChoice,
    CheckboxChoice,
}
