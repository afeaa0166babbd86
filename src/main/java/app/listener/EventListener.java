package app.listener;

/**
 * Callback that receives a CodeSource.
 */
public interface EventListener {
  void preSyncWithRtdbIfNeeded(CodeSource code_);
}
