/*
 * Binds an achievement dashboard list. Two setters store a view model and a data list, each sets
 * its own dirty bit, and each requests a rebind. executeBindings then rebuilds the Epoxy models
 * from both values. A full invalidation adds a third bit, which also installs the grid layout
 * manager, the spacing decoration and the fixed size. No field is observed, so updates arrive only
 * through setVariable or invalidateAll.
 */
package app.databinding

import androidx.databinding.ViewDataBinding
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.achievement.ui.GridSpacingDecoration
import app.documentation.InspireDocumentationModelsLambda
import com.airbnb.epoxy.EpoxyRecyclerView
import com.galrario.features.achievements.AchievementDashboardViewModel

class AchievementDashboardBinding3(
    component: Any?,
    root: View,
    @JvmField val epoxyRecyclerView: View,
) : ViewDataBinding(component, root, 0) {
    @JvmField
    var interaction: AchievementDashboardViewModel? = null
    @JvmField
    var achievementDashboardData: List<*>? = null
    /**
     * Bit 1 marks the view model, bit 2 the data list and bit 4 a full invalidation; the bits are
     * read and changed only while holding the object lock.
     */
    var dirtyFlags: Long = 0L

    override fun executeBindings() {
        // Takes and clears the pending bits in one locked step, so a setter that runs during this
        // bind marks a fresh bit and schedules another pass instead of being lost.
        val flags = synchronized(this){
            val value = dirtyFlags
            dirtyFlags = 0L
            value
        }
        val interaction = this.interaction
        val data = achievementDashboardData
        // Mask 7 covers all three bits, so any change rebuilds the models; clear drops the old
        // models before withModels supplies the new builder.
        if ((flags and 7L) != 0L) {
            val recyclerView = epoxyRecyclerView as EpoxyRecyclerView
            recyclerView.clear()
            recyclerView.withModels(InspireDocumentationModelsLambda(data, interaction, 6))
            // Only bit 4 reaches here. For example, setting just the data list gives flags 2,
            // which rebuilds the models but keeps the existing layout manager.
            if ((flags and 4L) != 0L) {
                recyclerView.setLayoutManager(GridLayoutManager(recyclerView.getContext(), 2))
                // The spacing decoration and two-column layout manager are set up on the full
                // bind only.
                recyclerView.addItemDecoration(GridSpacingDecoration())
                recyclerView.setHasFixedSize(true)
            }
        }
    }


    override fun hasPendingBindings(): Boolean {
        synchronized(this){
            if (dirtyFlags != 0L) return true

            return false
        }
    }

    override fun onFieldChange(
        localFieldId: Int,
        any: Any?,
        fieldId: Int,
    ): Boolean {
        return false
    }

    override fun invalidateAll(): Unit {
        synchronized(this){
            dirtyFlags = 0x4L
        }
        requestRebind()

    }

    override fun setVariable(variableId: Int, variable: Any?): Boolean {

        when(variableId){

            34 -> {
                this.interaction = variable as AchievementDashboardViewModel?
                synchronized(this) {
                    this.dirtyFlags =
                        this.dirtyFlags or 0x1L
                }
                notifyPropertyChanged(34)
                requestRebind()
                return true
            }

            11 -> {
                this.achievementDashboardData = variable as List<*>?
                synchronized(this) {
                    this.dirtyFlags =
                        this.dirtyFlags or 0x2L
                }
                notifyPropertyChanged(11)
                requestRebind()
                return true
            }
        }
        return false
    }

}
