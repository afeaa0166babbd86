/*
 * Single-method callback that hands an AccountOptionClick to its implementer.
 */
package app.callbacks2;

public interface SelectionCallback {

    void onSelected(final AccountOptionClick card);
}
