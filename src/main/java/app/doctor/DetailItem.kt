/*
 * Holds the bindable values of one detail row: an optional title, integer description and image
 * values, a visibility flag that starts true, and string format arguments.
 */
package app.doctor

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import androidx.databinding.ObservableInt

class DetailItem(
    val title: ObservableField<Int>? = null,
    val description: ObservableInt = ObservableInt(0),
    val imageRes: ObservableInt = ObservableInt(0),
    val groupVisibility: ObservableBoolean = ObservableBoolean(true),
    val formatParams: ObservableField<Array<String>> = ObservableField(emptyArray<String>()),
) : BaseObservable()
