/*
 * DiffUtil callback for the my-doctors list: rows are the same item when doctor id and clinic id
 * both match, so one doctor at two clinics stays two rows.
 */
package app.contract

import androidx.recyclerview.widget.DiffUtil

class MyDoctorsDiffCallback: DiffUtil.ItemCallback<FindADoctorDataUiItem>() {
    override fun areItemsTheSame(oldItem: FindADoctorDataUiItem, newItem: FindADoctorDataUiItem): Boolean {
        return ((oldItem.id == newItem.id) && (oldItem.clinicId == newItem.clinicId))
    }

    override fun areContentsTheSame(oldItem: FindADoctorDataUiItem, newItem: FindADoctorDataUiItem): Boolean {
        return oldItem == newItem
    }
}
