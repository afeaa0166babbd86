package app.peldero

import app.callbacks2.EventCallback
import app.callbacks2.SectionClick

/**
 * No Operation [SectionClick] event callback.
 */
class NoOpSectionClickListener : EventCallback {
  /**
   * Intentionally ignores the click.
   */
  override fun onEvent(sectionClick: SectionClick) {
  }
}
