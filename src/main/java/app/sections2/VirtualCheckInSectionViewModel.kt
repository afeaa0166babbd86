package app.sections2

import android.view.ViewParent

/**
 * The scheduled virtual check-in section row as the section lists add it.
 */
class VirtualCheckInSectionViewModel : VirtualCheckInSectionModel() {

    fun withSectionId(id: String): VirtualCheckInSectionViewModel {
        super.id(id)
        return this
    }

    fun setSectionId(id: String) {
        super.id(id)
    }

    override fun createNewHolder(parent: ViewParent): VirtualCheckInSectionHolder = VirtualCheckInSectionHolder()

    override fun getDefaultLayout(): Int = R.layout.list_item_section_virtual_check_in
}
