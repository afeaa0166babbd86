/*
 * Re-derives the display resources of one CareTeamDetailsUiItem by calling refreshState; the index
 * has no effect on this.
 */
package app.careteam.details

class RefreshStateAction(private val careTeamUi: CareTeamDetailsUiItem, private val stateIndex: Int) : Function0<Unit> {

    override fun invoke() {
        CareTeamDetailsUiItem.refreshState(careTeamUi)
    }
}
