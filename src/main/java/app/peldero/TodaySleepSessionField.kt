package app.peldero

import androidx.databinding.Observable
import androidx.databinding.ObservableField
import app.sleep.cyroren.CyrorenSleepDateUiItem
import java.time.LocalDate

/**
 * An [ObservableField] wrapper around today's [CyrorenSleepDateUiItem]. It returns today's
 * sleep record if one exists in the sleep history, else a default item with empty values.
 */
class TodaySleepSessionField(
  private val owner: PeldeRoUiItem,
  vararg dependencies: Observable
) : ObservableField<CyrorenSleepDateUiItem>(*dependencies) {
  override fun get(): CyrorenSleepDateUiItem {
    // Matches the item id against today's ISO date string; a null history or no match gives an
    // item with empty values.
    return owner.sleepHistoryField.get()?.weekSleepDates?.firstOrNull {
      it.id == LocalDate.now().toString()
    }
      ?: CyrorenSleepDateUiItem(
        "",
        ""
      )
  }
}
