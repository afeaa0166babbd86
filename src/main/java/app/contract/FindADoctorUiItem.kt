/*
 * Holds the doctor-finding screen's state as observable fields for data binding, plus three diffed
 * doctor collections for my doctors, nearby results and search results. Callers such as the click
 * action read getSearchState to decide whether the empty state applies, while the companion helper
 * sets one row's favourite buttons from its loading flag. The paginator's callback resets both
 * favourite-progress flags through hideFavouriteControls. Equality, hashing and toString consider
 * only the three collections and ignore every flag.
 */
package app.contract

import androidx.databinding.ObservableField
import app.list.ObservableModel
import app.state.EmptyState
import app.state.MessageState
import app.ui.DoctorCollection
import app.util3.RetryTimer
import app.util3.Options

class FindADoctorUiItem : ObservableModel() {

    val searchText = ObservableField("")
    val isMyDoctorsLoading = ObservableField(false)
    val isNearbyLoading = ObservableField(false)
    val isSearchLoading = ObservableField(false)
    val isLocationDialogVisible = ObservableField(false)
    val isFavouriteAdding = ObservableField(false)
    val isFavouriteRemoving = ObservableField(false)
    val emptyMessage = ObservableField("")
    val errorMessage = ObservableField("")
    val isListVisible = ObservableField(true)
    val isEmptyStateVisible = ObservableField(true)
    val isRefreshing = ObservableField(false)

    // Screen flags set by the view model and the load job.
    val loading = ObservableField(false)
    val searchActive = ObservableField(false)
    val isDiagnosed = ObservableField(false)
    val onlineOnly = ObservableField(false)
    val locationResolved = ObservableField(false)
    val isGpsEnabled = ObservableField(false)
    val showMyCareTeam = ObservableField(false)
    val showLocationError = ObservableField(false)
    val showError = ObservableField(false)
    val errorTitle = ObservableField("")
    val showNoResults = ObservableField(false)
    val doctorsLoaded = ObservableField(false)
    val hasResults = ObservableField(false)

    /**
     * RetryTimer built with a charLimit of 1; its trailing lambda clears the favourite add and
     * remove flags whenever the timer calls it.
     */
    val paginator = RetryTimer(
            Options(charLimit = 1)
    ) {
        hideFavouriteControls()
    }

    fun hideFavouriteControls() {
        isFavouriteRemoving.set(false)
        isFavouriteAdding.set(false)
    }

    /**
     * Returns a new MessageState when there is search text, otherwise the shared
     * EmptyState.instance, which callers compare against with ==.
     */
    fun getSearchState() =
        if (hasSearchText()) {
            MessageState(false, 3, 0)
        } else {
            EmptyState.instance
        }

    /**
     * Null and empty text both count as no text; whitespace alone counts as text.
     */
    fun hasSearchText() = searchText.get()?.isNotEmpty() == true

    val listOfMyDoctorsObservable = DoctorCollection(MyDoctorsDiffCallback())
    val listOfDoctorsNearbyObservable = DoctorCollection(NearbyDoctorsDiffCallback())
    val listOfSearchedDoctorsObservable = DoctorCollection(SearchedDoctorsDiffCallback())

    /**
     * Two screens with identical lists but different loading or error flags compare equal here.
     */
    override fun equals(other: Any?): Boolean {
        return if (this === other) {
            true
        } else if (other !is FindADoctorUiItem) {
            false
        } else if (listOfMyDoctorsObservable != other.listOfMyDoctorsObservable) {
            false
        } else if (listOfDoctorsNearbyObservable != other.listOfDoctorsNearbyObservable) {
            false
        } else listOfSearchedDoctorsObservable == other.listOfSearchedDoctorsObservable
    }

    override fun hashCode(): Int {
        var result = listOfMyDoctorsObservable.hashCode()
        result = 31 * result + listOfDoctorsNearbyObservable.hashCode()
        result = 31 * result + listOfSearchedDoctorsObservable.hashCode()
        return result
    }

    override fun toString(): String {
        return """FindADoctorUiItem(listOfMyDoctorsObservable=${listOfMyDoctorsObservable}, listOfDoctorsNearbyObservable=${listOfDoctorsNearbyObservable}, listOfSearchedDoctorsObservable=${listOfSearchedDoctorsObservable})"""
    }

    companion object {
        /**
         * While loading only the progress indicator shows; otherwise exactly one of add or remove
         * shows, picked by isFavorite. Example: isLoading false and isFavorite true shows remove
         * only.
         */
        fun updateFavouriteVisibility(doctorDataUiItem: FindADoctorDataUiItem, isLoading: Boolean) {
            doctorDataUiItem.favButtonLoadingVisibility.set(isLoading)
            doctorDataUiItem.addFavouriteDoctorVisibility.set(!isLoading && doctorDataUiItem.isFavorite.not())
            doctorDataUiItem.removeFavouriteDoctorVisibility.set(!isLoading && doctorDataUiItem.isFavorite)
        }
    }
}
