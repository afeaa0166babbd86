/*
 * Input filter that accepts an edit only when every inserted character is a digit, and otherwise
 * drops the whole insertion.
 */
package app.base;

import android.text.InputFilter;
import android.text.Spanned;

public final class DigitOnlyFilter implements InputFilter {
    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence subSequence = source.subSequence(start, end);
        for (int i = 0; i < subSequence.length(); i++) {
            if (!Character.isDigit(subSequence.charAt(i))) {
                // Reject the whole input when it contains any non-digit.
                return "";
            }
        }
        // Returning null keeps the source text as typed. An empty insertion, such as a deletion,
        // skips the loop and reaches this line.
        return null;
    }
}
