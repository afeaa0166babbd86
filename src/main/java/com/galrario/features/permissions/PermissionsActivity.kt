/*
 * Shows a tabbed pager of permission pages built from an intent extra of enum names, and turns
 * runtime permission answers into a loading state plus a background check. onContentBound parses
 * the extra into permissionsList and takes its first entry as selectedPermission. That selection
 * sets the action button text, decides which request code onRequestPermissionsResult accepts, and
 * picks the permission group onResume checks. Both of those paths end in checkPermissions, which
 * shows loading and queues a BackgroundTask on the view model's disk executor. The view model
 * answers through showError or onResult, and both clear loading.
 */
package com.galrario.features.permissions

import android.content.pm.PackageManager
import android.view.View
import android.widget.Toast
import app.base.BaseActivity
import app.chart.FeatureFlags.Companion.newPermissionsFragment
import app.databinding.TabsBindingBase
import app.list.ObservableModel
import app.list.UiError
import app.notifications.BackgroundTask
import app.permissions.PermissionType
import app.permissions.PermissionsButtonListener
import app.permissions.PermissionDeclineReason
import androidx.fragment.app.Fragment
import app.permissions.PermissionsException
import app.permissions.PermissionsPageItem
import app.permissions.PermissionsPageListener
import app.permissions.PermissionsPagerAdapter
import com.galrario.R
import com.galrario.features.base.BaseViewModel
import kotlin.reflect.KClass

class PermissionsActivity : BaseActivity() {

    /**
     * Starts null and stays null when the extra is absent or no name matches. Null makes
     * updateTitle use the read/write text and makes onResume skip its check.
     */
    var selectedPermission: PermissionType? = null
    var permissionsList: List<PermissionType> = emptyList()

    override fun onContentBound() {
        if (intent.hasExtra("permissions_list_extra")) {
            val permissionsNames = intent.getStringArrayExtra("permissions_list_extra").orEmpty()
            // Names with no matching enum entry are dropped, so ["Location", "Foo"] yields
            // [Location]. The extra's order is kept, and it sets both the tab order and the first
            // selection.
            permissionsList = permissionsNames.mapNotNull { permName ->
                    PermissionType.entries.firstOrNull { it.name == permName }
                }.toMutableList()
            if (permissionsList.isNotEmpty()) {
                selectedPermission = permissionsList.first()
            }
        }

        with(binding as TabsBindingBase) {
            viewPager.adapter = PermissionsPagerAdapter(
                supportFragmentManager,
                ArrayList<Fragment>(if (permissionsList.isEmpty()) {
                    listOf(newPermissionsFragment(null))
                } else {
                    permissionsList.map { newPermissionsFragment(it) }
                })
            )
            tabLayout.setupWithViewPager(viewPager)
            // Removes the tab-selected listeners that setupWithViewPager attaches, so tapping a
            // tab no longer switches the pager page by itself.
            tabLayout.clearOnTabSelectedListeners()

            updateTitle(selectedPermission)
        }
    }

    override val layoutResId: Int get() = R.layout.activity_permissions

    override val viewModelClass: KClass<out BaseViewModel> get() = PermissionsViewModel::class

    override val screenName: String? get() = "permissions"

    override fun onPostContentChanged() {
        with(binding as TabsBindingBase) {
            // Each listener gets this activity plus its own index, which tells the close button,
            // action button and link apart.
            closeButton.setOnClickListener(PermissionsButtonListener(this@PermissionsActivity, 0))
            actionButton.setOnClickListener(PermissionsButtonListener(this@PermissionsActivity, 1))
            linkText.setOnClickListener(PermissionsButtonListener(this@PermissionsActivity, 2))
            viewPager.addOnPageChangeListener(PermissionsPageListener(this@PermissionsActivity))
        }
    }

    /**
     * ReadWrite and null both fall to the else branch and get the read/write label.
     */
    fun updateTitle(permission: PermissionType?) {
        (binding as TabsBindingBase).actionButton.text = getString(
            when (permission) {
                PermissionType.BluetoothLocation -> R.string.sync_device
                PermissionType.Location -> R.string.grant_location
                else -> R.string.request_read_write
            }
        )
    }

    /**
     * While loading, the action button and link are disabled so a second request cannot start; the
     * close button stays enabled.
     */
    fun setLoading(isLoading: Boolean) {
        with(binding as TabsBindingBase) {
            progressView.visibility = if (isLoading) View.VISIBLE else View.GONE
            actionButton.isEnabled = isLoading.not()
            linkText.isEnabled = isLoading.not()
        }
    }

    fun checkPermissions(granted: Boolean) {
        val model = viewModel as PermissionsViewModel
        // The selection is read before queuing, so the task uses the value current at this call
        // even if the pager changes it later.
        val permission = selectedPermission
        model.showLoading()
        // The answer is handled off the main thread
        model.executors().diskIO.execute(BackgroundTask(permission, 1, model, granted))
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // Only an answer whose request code matches the selected type triggers a check: 153 for
        // ReadWrite, 31545 for the location types, and any code when nothing is selected. One
        // granted entry counts as granted, so grantResults [DENIED, GRANTED] passes true.
        if (
            when (selectedPermission) {
                PermissionType.ReadWrite -> (requestCode == 153)
                PermissionType.Location, PermissionType.BluetoothLocation -> (requestCode == 31545)
                else -> true
            }
        ) {
            checkPermissions(grantResults.any { it == PackageManager.PERMISSION_GRANTED })
        }
        // super runs whether or not the request code matched.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    }

    override fun onResume() {
        super.onResume()
        // On each resume, if every permission in the selected group is already held, a granted
        // check runs without waiting for a request result. Location and BluetoothLocation share
        // locationPermissions.
        if (selectedPermission?.let { permissionType ->
                when (permissionType) {
                    PermissionType.ReadWrite -> storagePermissions
                    PermissionType.Location, PermissionType.BluetoothLocation -> locationPermissions
                }.let { hasAllPermissions(it) }
            } == true
        ) {
            checkPermissions(true)
        }
    }

    override fun onViewReady() {
        // The screen starts in the loading state, and only showError or onResult clears it.
        setLoading(true)
    }

    override fun showError(error: UiError) {
        setLoading(false)
        try {
            // Only a PermissionsException carrying BluetoothLocationPermissionDeclined opens the
            // bluetooth dialog, and other reasons do nothing more. Any other throwable fails the
            // cast and lands in the catch, which shows error.message as a short toast.
            when ((error.throwable as PermissionsException).error) {
                PermissionDeclineReason.BluetoothLocationPermissionDeclined -> {
                    (viewModel as PermissionsViewModel).showBluetoothAlert()
                }
                else -> {}
            }
        } catch (e: Exception) {
            Toast.makeText(this, error.message, Toast.LENGTH_SHORT).show()
        }
    }

    override fun onResult(result: ObservableModel) {
        with(result as PermissionsPageItem) {
            setLoading(false)
            // With two or more permissions listed, the activity stays open after an enabled
            // result. A list of one or zero closes it with RESULT_OK.
            if (enabled && permissionsList.size <= 1) {
                setResult(RESULT_OK)
                finish()
            }
        }
    }

    companion object {
        const val RESULT_NONE = 0
    }
}
