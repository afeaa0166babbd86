/*
 * DiffUtil callback for the nearby list; identity needs matching doctor id and clinic id, and a
 * changed field of a matched row triggers a rebind via data-class equality.
 */
package app.contract

import androidx.recyclerview.widget.DiffUtil

class NearbyDoctorsDiffCallback: DiffUtil.ItemCallback<FindADoctorDataUiItem>() {
    override fun areItemsTheSame(oldItem: FindADoctorDataUiItem, newItem: FindADoctorDataUiItem): Boolean {
        return ((oldItem.id == newItem.id) && (oldItem.clinicId == newItem.clinicId))
    }

    override fun areContentsTheSame(oldItem: FindADoctorDataUiItem, newItem: FindADoctorDataUiItem): Boolean {
        return oldItem == newItem
    }
}
