/*
 * Holds the FAQ item's title, body text and learn-more button, found once in bindView; no lateinit
 * field may be read before that call.
 */
package app.sections2

import android.view.View
import android.widget.Button
import android.widget.TextView
import com.airbnb.epoxy.EpoxyHolder

class FaqSectionHolder : EpoxyHolder() {

    lateinit var title: TextView
    lateinit var content: TextView
    lateinit var btnLearnMore: Button

    override fun bindView(itemView: View) {
        title = itemView.findViewById(R.id.tv_faq_title)
        content = itemView.findViewById(R.id.tv_faq_content)
        btnLearnMore = itemView.findViewById(R.id.btn_learn_more)
    }
}
