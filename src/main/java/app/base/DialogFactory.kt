package app.base

import android.content.Context
import androidx.appcompat.app.AlertDialog

object DialogFactory {
    /**
     * A dialog builder listing the items' texts under the title; tapping one runs its action and
     * closes the dialog.
     */
    fun createDynamicDialogBuilder(context: Context, title: String, items: List<Pair<String, () -> Unit>>): AlertDialog.Builder =
        AlertDialog.Builder(context)
            .setTitle(title)
            .setItems(items.map { it.first }.toTypedArray()) { _, which -> items[which].second() }
}
