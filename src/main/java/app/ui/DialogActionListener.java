/*
 * Sub-interface that adds nothing to DialogEventListener's button-click and cancel callbacks.
 */
package app.ui;

public interface DialogActionListener extends DialogEventListener {
}
