/*
 * Observable flags for the TOS screen: loading starts visible, and the TOS-update message starts
 * hidden.
 */
package app.clinician.tos

import androidx.databinding.ObservableField
import app.list.ObservableModel

class TosViewState : ObservableModel() {
  val loadingVisibility: (ObservableField<Boolean>) = ObservableField(true)
  val updateTosMessageVisibility: (ObservableField<Boolean>) = ObservableField(false)
}
