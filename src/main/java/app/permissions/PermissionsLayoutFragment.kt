/*
 * Fragment that inflates a layout chosen by the caller through its arguments. It uses the admin
 * permissions layout by default.
 */
package app.permissions

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.galrario.R

class PermissionsLayoutFragment : Fragment() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The admin layout is used both when there is no arguments bundle and when the bundle has
        // no "key_layout_id" entry.
        val layout = arguments?.getInt("key_layout_id", R.layout.layout_permissions_admin)
                ?: R.layout.layout_permissions_admin
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        val view = inflater.inflate(layout, container, false)


        return view
    }

}
