/*
 * Builds the display text of a section item from whichever raw value is set (time, BPM or
 * percentage) and writes it into the item's observable data field, which the bound layout shows.
 * The raw values are held in this view, and the formatting helpers always write into the current
 * uiItem. Time is formatted as soon as it is set. BPM and percentage are applied only when a
 * uiItem is assigned or its type changes, and only while the data text is empty.
 */
package com.galrario.uiComponents.cyroren.section

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil

import com.galrario.R

import app.databinding.MessageBadgeBinding
import app.message.PortalListener
import app.message.SectionViewUiItem
import app.message.TimeFormatMode
import app.util.ObservableBindings

import java.time.LocalTime
import java.util.Locale

/**
 * Shows a time, BPM or percentage value as the data text of its section item.
 */
class SectionView @JvmOverloads constructor(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs) {

    private val binding: MessageBadgeBinding = DataBindingUtil
        .inflate(context.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater,
            R.layout.layout_section_view, this, true)

    /**
     * Writes into the uiItem held at the time, so setting time before uiItem means the new item
     * only gets it through the uiItem setter.
     */
    var time: LocalTime? = null
        set(value) {
            field = value
            value?.let {
                setTimeData(it)
            }
        }

    /**
     * Has no setter logic; it is read only when a uiItem is assigned or its type changes.
     */
    var bpm: Double? = null

    var percentage: Int? = null

    var interaction: PortalListener? = null
        set(value) {
            field = value
            value?.let { binding.setListener(value) }
        }

    var uiItem: SectionViewUiItem = SectionViewUiItem()
        set(value) {
            // Must be stored first because the formatting helpers write into the uiItem field
            // rather than into value.
            field = value

            // Fill in time, bpm and percentage while the data text is still empty
            time?.let { value.data.get()?.let { data -> if (data.isEmpty()) { setTimeData(it) } } }
            // Because each fill checks for empty text, the first non-null of time, bpm and
            // percentage wins; with time 00:30 and bpm 80 set, only the time text appears.
            bpm?.let { value.data.get()?.let { data -> if (data.isEmpty()) { setBpmData(it) } } }
            percentage?.let { value.data.get()?.let { data -> if (data.isEmpty()) { setPercentageData(it) } } }

            // Refill the data text when the type changes
            ObservableBindings.observeField(value.type) {
                // Check if BPM got changed
                value.data.get()?.let { it ->
                    if (it.isEmpty()) {
                        // The text is refilled only if something else cleared it; non-empty text
                        // is left alone.
                        bpm?.let { setBpmData(it) }
                    }
                }

                // Check if battery percentage got changed
                value.data.get()?.let { it ->
                    if (it.isEmpty()) {
                        percentage?.let { setPercentageData(it) }
                    }
                }

            }

            binding.setPresenter(value)
        }

    /**
     * The value is truncated rather than rounded, so 72.9 is shown as 72.
     */
    private fun setBpmData(bpm: Double) {
        val bpmString = context
            .getString(R.string.Label_BPM)
            .format(bpm.toInt())
            .lowercase(Locale.ROOT) // BPM in lowercase
        uiItem.data.set(bpmString)
    }

    private fun setPercentageData(percentage: Int) {
        val percentageString = context.getString(R.string.percentage_template).format(percentage)
        uiItem.data.set(percentageString)
    }

    private fun setTimeData(time: LocalTime) {
        // For example, 00:45 in MINUTES_ONLY_OR_BOTH mode is formatted with the minute template
        // and 45, while 01:05 uses the hour-minute template with 1 and 5.
        if (uiItem.allowedTimeFormat == TimeFormatMode.MINUTES_ONLY_OR_BOTH && time.hour == 0) {
            val siData = context.getString(R.string.minute_abbreviation).format(time.minute)
            uiItem.data.set(siData)
        } else {
            val hmData = context.getString(R.string.hour_minute_abbreviation).format(time.hour, time.minute)
            uiItem.data.set(hmData)
        }
    }
}
