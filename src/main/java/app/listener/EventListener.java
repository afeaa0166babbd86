/*
 * Callback that receives an event as a CodeSource carrying an int code.
 */
package app.listener;

public interface EventListener {
  void onEvent(CodeSource code_);
}
