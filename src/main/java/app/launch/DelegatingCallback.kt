/*
 * Routes two kinds of callback to an untyped target: bottom navigation selection on a
 * MainActivity, and activity results in the create-account consent flow. The target is cast on
 * each use, so it must be a MainActivity for navigation and a CreateAnAccountFragment for kind 1,
 * or a ClassCastException is thrown. On navigation, the tab's fragment is found or built and
 * swapped in, and the toolbar, title and status bar are restyled from the matching tab entry. On
 * an activity result, the consent being shown is marked accepted, and the next consent may open.
 */
package app.launch

import app.databinding.BottomNavBinding
import android.app.Activity
import android.view.MenuItem
import android.view.View.GONE
import android.view.View.VISIBLE
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import app.agreement.ConsentType
import app.createaccount.CreateAnAccountFragment
import account.input.AcceptanceState
import com.google.android.material.navigation.NavigationBarView
import com.galrario.features.main.MainActivity
import com.galrario.features.registration.createAnAccount.CreateAnAccountViewModel
import timber.log.Timber

/**
 * onActivityResult handles kind 1 only; with any other kind, results are ignored.
 */
class DelegatingCallback(
    private val target: Any,
    private val kind: Int
) : NavigationBarView.OnItemSelectedListener, ActivityResultCallback<Any?> {
    override fun onNavigationItemSelected(tabId: MenuItem): Boolean {
        target as MainActivity
        // While contentGroup is visible the selection is refused, and returning false keeps the
        // navigation view from marking the item selected. Otherwise the toolbar is hidden for item
        // ids 1 and 4 and shown for all other ids.
        if ((target.binding as BottomNavBinding).contentGroup.visibility == VISIBLE) return false
        (target.binding as BottomNavBinding).toolbar.visibility =
            if (tabId.itemId != 1 && tabId.itemId != 4) VISIBLE else GONE

        // This is read before savedPosition is replaced below, so it is the fragment being left.
        val savedFragment = target.findFragmentByPosition(target.savedPosition)

        val currentFragment = target.findFragmentByPosition(tabId.itemId)
        target.savedPosition = tabId.itemId
        Timber.i("On navigation item selected ${tabId.itemId}")
        when {
            // When the tab has no fragment yet, the option with the matching id gives a catalog
            // index, and that catalog entry creates the fragment. Each first call throws
            // NoSuchElementException if it finds no match.
            currentFragment == null -> {
                val screenOption: OptionItem =
                    (OptionConstants.allOptions as List<OptionItem>).first { it.id == tabId.itemId }
                val index = screenOption.catalogIndex
                val category: IndexedItem =
                    (ItemCatalog.items as List<IndexedItem>).first { it.index == index }
                val nextFragment = category.target.create() as Fragment
                target.switchFragment(savedFragment, nextFragment, tabId.itemId)
            }
            else -> target.switchFragment(savedFragment, currentFragment, tabId.itemId)
        }

        // The title and the colour both come from the tab entry whose id matches the selected
        // item.
        val renderId = target.tabs.firstOrNull { it.id == tabId.itemId }
        (target.binding as BottomNavBinding).titleView.text = target.getString(renderId?.titleRes ?: -1)

        val colorValue = target.tabs.firstOrNull { it.id == tabId.itemId }
        val colorId = colorValue?.colorRes ?: -1
        target.window.statusBarColor = ContextCompat.getColor(target, colorId)
        (target.binding as BottomNavBinding).toolbar.setBackgroundResource(colorId)

        return true
    }

    override fun onActivityResult(result: Any?) {
        when (kind) {
            1 -> {
                val activityResult = result as ActivityResult
                ((target as CreateAnAccountFragment).createViewModel() as CreateAnAccountViewModel).run {
                    val resultCode = activityResult.resultCode
                    // The consent type currently shown decides which status the result sets. For
                    // terms and data use a non-OK result changes nothing, while for analytics it
                    // is stored as NOT_ACCEPTED.
                    when (uiState.contentType.get()) {
                        ConsentType.TosPrivacyPolicy -> if (resultCode == Activity.RESULT_OK) {
                            uiState.termsStatus.set(AcceptanceState.ACCEPTED)
                            // Accepting the terms during submission moves on to the data-use
                            // consent when privacy is not yet accepted.
                            if (uiState.isSubmitting.get() && !uiState.isPrivacyAccepted()) showDataUseConsent()
                        }
                        ConsentType.ConsentForDataUse -> if (resultCode == Activity.RESULT_OK) {
                            uiState.privacyStatus.set(AcceptanceState.ACCEPTED)
                            // Accepting data use opens the analytics consent only while
                            // isLoadingCountries is set and marketing is not already accepted.
                            if (uiState.isLoadingCountries.get() && uiState.marketingStatus.get() != AcceptanceState.ACCEPTED) showAnalyticsConsent()
                        }
                        ConsentType.ConsentForAnalytics -> if (resultCode == Activity.RESULT_OK) {
                            uiState.marketingStatus.set(AcceptanceState.ACCEPTED)
                        } else {
                            uiState.marketingStatus.set(AcceptanceState.NOT_ACCEPTED)
                        }
                        else -> {}
                    }
                }
            }
        }
    }
}
