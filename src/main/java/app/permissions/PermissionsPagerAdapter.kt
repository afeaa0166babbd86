/*
 * Pager adapter that serves a fixed list of fragments that the caller has already built.
 */
package app.permissions

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter

class PermissionsPagerAdapter(manager: FragmentManager, private val permissionFragments: ArrayList<Fragment>) :
    FragmentPagerAdapter(manager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

    override fun getCount(): Int = permissionFragments.size

    /**
     * position must be less than the list size, or the list lookup throws.
     */
    override fun getItem(position: Int): Fragment = permissionFragments[position]

}
