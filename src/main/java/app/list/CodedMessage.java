/*
 * Outcome carrying an integer code and message text; its flag is always true.
 */
package app.list;

public final class CodedMessage extends Outcome {
    public final int code;
    public final String message;

    public CodedMessage(int code, String message) {
        super(true);
        this.code = code;
        this.message = message;
    }
}
