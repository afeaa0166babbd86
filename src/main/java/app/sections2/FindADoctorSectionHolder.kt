/*
 * Holds the find-a-doctor item's title, body and button, which is found by the search button id;
 * the fields are unusable until bindView runs.
 */
package app.sections2

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

class FindADoctorSectionHolder : EpoxyHolder() {
    lateinit var title: TextView
    lateinit var content: TextView
    lateinit var btnLearnMore: Button

    override fun bindView(itemView: View) {
        title = itemView.findViewById(R.id.tv_find_a_doctor_title)
        content = itemView.findViewById(R.id.tv_find_a_doctor_content)
        btnLearnMore = itemView.findViewById(R.id.btn_search)
    }
}
