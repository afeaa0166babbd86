package app.ui

import android.app.DatePickerDialog
import android.content.Context
import android.graphics.Typeface
import android.view.Gravity
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.R
import app.phone.MultiDialogListener
import java.util.Locale

/**
 * Create and show a simple AlertDialog with positive and negative buttons.
 * The custom title is only set when a title is given.
 *
 * @param context Context
 * @param title String?
 * @param message String?
 * @param positiveMessage String?
 * @param negativeMessage String?
 * @param target DialogEventListener
 * @param isCancelable Boolean
 * @return AlertDialog
 */
fun showAlertDialog(
    context: Context,
    title: String?,
    message: String?,
    positiveMessage: String?,
    negativeMessage: String?,
    target: DialogEventListener,
    isCancelable: Boolean = false,
): AlertDialog {
    // The title view is always built, even when no title is given and it goes unused.
    val titleTextView = TextView(context).apply {
        text = title
        textSize = 20f
        // Padding is in raw pixels, so on screen it scales with density.
        setPadding(66, 40, 66, 20)
        setTextColor(resources.getColor(R.color.grey_255, null))
        setTypeface(null, Typeface.BOLD)
    }
    val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
    // A null or empty title leaves the dialog with no title area at all.
    if (!title.isNullOrEmpty()) builder.setCustomTitle(titleTextView)
    builder.setMessage(message)
    // With the default of false, neither the back button nor a tap outside the dialog closes it.
    builder.setCancelable(isCancelable)

    builder.setPositiveButton(
        positiveMessage,
        DialogButtonListener(target, 0)
    )
    builder.setNegativeButton(
        negativeMessage,
        DialogButtonListener(target, 8)
    )

    val dialog = builder.create()
    dialog.setCanceledOnTouchOutside(isCancelable)
    dialog.show()
    // getButton returns the buttons only after show(), so the line limits must be set here; a
    // label may wrap onto two lines.
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).maxLines = 2
    dialog.getButton(AlertDialog.BUTTON_NEGATIVE).maxLines = 2

    return dialog
}


/**
 * Create and show a DatePickerDialog.
 *
 * @param context Context
 * @param locale Locale
 * @param minValue Long
 * @param maxValue Long
 * @param cancelText String?
 * @param target DateTimeCallback
 */
fun showDatePicker(
    context: Context,
    locale: Locale,
    minValue: Long,
    maxValue: Long,
    cancelText: String?,
    target: DateTimeCallback
) {
    // This changes the default locale for the whole process, not only for this picker.
    Locale.setDefault(locale)

    val datePickerDialog = DatePickerDialog(context)
    val dp = datePickerDialog.datePicker

    // minDate and maxDate are epoch milliseconds.
    dp.minDate = minValue
    dp.maxDate = maxValue

    // Without cancelText the picker keeps its default negative button.
    cancelText?.let {
        datePickerDialog.setButton(
            AlertDialog.BUTTON_NEGATIVE,
            cancelText,
            MultiDialogListener(target, datePickerDialog, 1)
        )
    }
    datePickerDialog.setOnDateSetListener(DatePickedListener(target, datePickerDialog))

    datePickerDialog.setOnShowListener(DialogShowListener(context, datePickerDialog))

    // Clicks the first touchable child before the dialog is shown; this fails when the picker has
    // no touchables.
    val chooserElement = dp.touchables[0]
    chooserElement.performClick()

    datePickerDialog.show()
}

/**
 * Show a simple AlertDialog. The target's onCancel() is called when the dialog is dismissed.
 *
 * @param context Context
 * @param title String?
 * @param message String?
 * @param actionText String
 * @param target DialogEventListener
 * @return AlertDialog
 */
fun showSimpleDialog(
    context: Context,
    title: String?,
    message: String?,
    actionText: String?,
    target: DialogEventListener
): AlertDialog {
    val builder = AlertDialog.Builder(context, R.style.AlertDialogCustom)
    // An empty title is turned into null so that no blank title row appears.
    builder.setTitle(if (title.isNullOrEmpty()) null else title)
    builder.setMessage(message)
    builder.setCancelable(false)
    // Every way of closing the dialog, the positive button included, also reaches
    // target.onCancel(null).
    builder.setOnDismissListener(DialogDismissListener(target))
    builder.setPositiveButton(
        actionText,
        DialogButtonListener(target, 9)
    )

    val dialog = builder.create()
    dialog.show()
    return dialog
}

/**
 * Create and show a list AlertDialog. When a selected item is given, the list is single choice.
 *
 * @param context FragmentActivity
 * @param cancel String
 * @param target DialogEventListener
 * @param isCancelable Boolean
 * @param items List<String>
 * @param itemLayoutResource Int
 * @param titleText String
 * @param selectedItem String
 * @return AlertDialog
 */
fun showListDialog(
    context: FragmentActivity,
    cancel: String?,
    target: DialogEventListener,
    isCancelable: Boolean,
    items: List<String>,
    itemLayoutResource: Int,
    titleText: String,
    selectedItem: String?,
): AlertDialog {
    val titleTextView = TextView(context).apply {
        text = titleText
        gravity = Gravity.CENTER
        textSize = 25f
        setPadding(0, 40, 0, 20)
        setTextColor(resources.getColor(R.color.grey_255, null))
        setTypeface(null, Typeface.BOLD)
    }

    val adapter =
        ArrayAdapter<String>(context, itemLayoutResource)
    adapter.addAll(items)

    val builder =
        AlertDialog.Builder(context, R.style.AlertDialogCustom)

    builder.setCancelable(isCancelable)

    if (selectedItem != null) {
        // When selectedItem is not in items, indexOf(null) gives -1 and no row starts checked.
        val selected = items.firstOrNull { item -> item == selectedItem }
        val checkedItem = items.indexOf(selected)
        builder.setSingleChoiceItems(
            adapter,
            checkedItem,
            DialogButtonListener(target, 6)
        )
    } else builder.setAdapter(adapter, DialogButtonListener(target, 5))

    builder.setNegativeButton(
        cancel,
        DialogButtonListener(target, 7)
    )
    builder.setCustomTitle(titleTextView)

    val dialog = builder.create()
    dialog.show()
    return dialog
}
