/*
 * Holds the drawer's observable UI state, with a header, a list of items of any type, and Boolean
 * flags for progress, retry and error that each start false, so bindings can watch and update
 * every field in place.
 */
package app.chart.data

import androidx.databinding.ObservableArrayList
import androidx.databinding.ObservableField
import androidx.databinding.ObservableList
import app.util.ObservableBindings
import java.io.Serializable

data class DrawerUiItem(
   val headerUiItem: ObservableField<HeaderUiItem> = ObservableField(HeaderUiItem()),
   val items: ObservableList<Any> = ObservableArrayList(),
   val progressVisibility: ObservableField<Boolean> = ObservableField<Boolean>(false),
   val tryAgainEnabled: ObservableField<Boolean> = ObservableField<Boolean>(false),
   val progressTryAgainVisibility: ObservableField<Boolean> = ObservableField<Boolean>(false),
   val errorVisibility: ObservableField<Boolean> = ObservableField<Boolean>(false),
   val drawerError: ObservableField<Any> = ObservableField<Any>()
) : Serializable {

   /**
    * Keeps errorVisibility derived from drawerError, so any non-null error sets it true and
    * clearing the error to null sets it false.
    */
   init {
      // React to changes of the drawer error
      ObservableBindings.onChanged(drawerError) { errorVisibility.set(it != null) }
   }
}
