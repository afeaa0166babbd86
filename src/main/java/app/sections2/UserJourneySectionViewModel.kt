/*
 * Concrete Epoxy model for the user journey row: it supplies a new holder and the layout, and both
 * setters set its Epoxy id.
 */
package app.sections2

import android.content.Context
import android.view.ViewParent
import app.callbacks2.EventCallback

/**
 * The user journey section row as the section lists add it.
 */
class UserJourneySectionViewModel(
    context: Context,
    onSectionClickListener: EventCallback?,
) : UserJourneySectionModel(context, onSectionClickListener) {

    /**
     * Returns this so the call can be chained.
     */
    fun withSectionId(id: String): UserJourneySectionViewModel {
        super.id(id)
        return this
    }

    fun setSectionId(id: String) {
        super.id(id)
    }

    override fun createNewHolder(parent: ViewParent): UserJourneySectionHolder = UserJourneySectionHolder()

    override fun getDefaultLayout(): Int = R.layout.list_item_section_user_journey
}
