/*
 * Single-method callback that receives the checkbox's new boolean state.
 */
package app.ui.checkbox;

public interface CheckBoxListener {
    void onToggled(boolean on);
}
