/*
 * Shows one achievement's details in a recycler view and shares its image. onContentBound reads
 * the achievement id and modal flag from the intent and hands them to
 * AchievementViewModel.loadAchievement. The loaded AchievementItem comes back through onResult,
 * which binds it and builds the list models. A ReadyOutcome in handleRequest starts a share: with
 * every storage permission held it shares at once, otherwise it asks for them and
 * onRequestPermissionsResult shares afterwards. Sharing draws the included image view into a
 * bitmap, saves it and sends it with ACTION_SEND.
 */
package com.galrario.features.achievements.details

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.view.MenuItem
import app.achievements.AchievementItem
import app.achievements.BitmapSaver
import app.achievements.ModelsBuilder
import app.base.BaseActivity
import com.galrario.features.base.BaseViewModel
import com.galrario.R
import app.databinding.RecyclerToolbarBinding
import javax.inject.Inject
import app.list.ObservableModel
import app.list.Outcome
import app.list.ReadyOutcome
import listeners.AchievementListener
import kotlin.reflect.KClass

class AchievementActivity : BaseActivity(), AchievementListener {

    /**
     * Saver that turns the drawn bitmap into a uri, either in the gallery or in internal storage.
     */
    @Inject
    lateinit var shareUtil: BitmapSaver

    companion object {
        /**
         * Request code that links the permission answer back to the share in
         * onRequestPermissionsResult.
         */
        private const val SHARE_PERMISSION_REQUEST = 153
    }

    override val layoutResId: Int get() = R.layout.activity_achievement

    override val viewModelClass: KClass<out BaseViewModel> get() = AchievementViewModel::class

    override fun onContentBound() {
        val binding = binding as RecyclerToolbarBinding
        setSupportActionBar(binding.toolbar)

        supportActionBar?.let {
            it.setHomeAsUpIndicator(R.drawable.ic_close_black_24dp)
            it.setHomeButtonEnabled(true)
            it.setDisplayHomeAsUpEnabled(true)
            it.setDisplayShowTitleEnabled(false)
        }

        binding.recyclerView.apply {
            setHasFixedSize(true)
            isScrollContainer = false
            isNestedScrollingEnabled = false
        }

        val viewModel = viewModel as AchievementViewModel

        // A missing id becomes an empty string, which loadAchievement ignores, so nothing is
        // loaded.
        val id = intent.getStringExtra("achievement_id") ?: ""
        val shouldDisplayModal = intent.getBooleanExtra("should_display_modal", false)
        viewModel.loadAchievement(id, shouldDisplayModal)
    }

    override val screenName: String? get() = "achievement_details"

    override fun onBackPressed() {
        val viewModel = viewModel as AchievementViewModel
        // The back press is tracked only while the loaded achievement is not yet marked seen.
        if (!viewModel.achievementsState.isSeen) {
            viewModel.trackEvent("Interaction", "Button Press", "Back", null)
        }
        super.onBackPressed()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        when (requestCode) {
            // The share runs whatever grantResults hold; if storage was refused,
            // shareAchievementImage saves to internal storage instead.
            SHARE_PERMISSION_REQUEST -> shareAchievementImage()
        }
    }

    override fun handleRequest(requestModel: Outcome) {
        when (requestModel) {
            is ReadyOutcome -> {
                val permissions = storagePermissions
                if (hasAllPermissions(permissions)) {
                    shareAchievementImage()
                } else {
                    requestMissingPermissions(SHARE_PERMISSION_REQUEST, permissions)
                }
            }
        }
    }

    override fun onResult(result: ObservableModel) {
        val model = result as AchievementItem
        val binding = binding as RecyclerToolbarBinding
        binding.setViewModel(model)
        val viewModel = viewModel as AchievementViewModel
        // A new ModelsBuilder is built on every result, so the list always reflects the latest
        // model.
        val dependencies = ModelsBuilder(this, 0, model, binding)
        binding.recyclerView.withModels(dependencies)
    }

    private fun shareAchievementImage() {
        val bitmapHolder = (binding as RecyclerToolbarBinding).includedImage.root

        // The size comes from layout params, so the view must have fixed positive pixel sizes;
        // wrap_content or match_parent are negative and createBitmap would throw.
        val bitmap = Bitmap.createBitmap(bitmapHolder.layoutParams.width,
            bitmapHolder.layoutParams.height,
            Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        // Lays the view out at its current bounds before drawing, so it renders into the canvas at
        // its own size.
        bitmapHolder.layout(bitmapHolder.left,
            bitmapHolder.top,
            bitmapHolder.right,
            bitmapHolder.bottom)
        bitmapHolder.draw(canvas)

        // With storage access the image goes to the gallery, otherwise to internal storage
        val uri = if (hasAllPermissions(storagePermissions)) {
            shareUtil.saveToGallery(bitmap)
        } else {
            shareUtil.saveToInternalStorage(bitmap)
        }
        // When the saver returns no uri, no share intent is started and the request ends silently.
        if (uri != null) {
            val intent = Intent()
            intent.action = Intent.ACTION_SEND
            intent.putExtra(Intent.EXTRA_STREAM, uri)
            intent.type = "image/jpeg"

            startActivity(intent)
        }
    }
}
