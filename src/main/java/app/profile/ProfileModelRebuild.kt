/*
 * Wraps a ProfileActivity as a no-argument callback that asks its Epoxy controller to rebuild
 * models, and does nothing while the controller is null.
 */
package app.profile

import com.airbnb.epoxy.EpoxyController
import com.galrario.features.account.profile.preview.ProfileActivity

class ProfileModelRebuild(
    private val activity: ProfileActivity
) : Function0<kotlin.Unit> {
  override fun invoke() {
    activity.controller?.requestModelBuild()
  }
}
