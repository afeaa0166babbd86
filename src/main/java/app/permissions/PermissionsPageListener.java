package app.permissions;

import androidx.viewpager.widget.ViewPager;

import com.galrario.features.permissions.PermissionsActivity;

/**
 * view pager's page change listener implementation.
 */
public final class PermissionsPageListener implements ViewPager.OnPageChangeListener {
    /**
     * Activity whose selected permission and title follow the current page.
     */
    public final PermissionsActivity activity;
    public PermissionsPageListener(final PermissionsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // Do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Position indexes permissionsList, so the list must line up with the pager pages or the
        // lookup fails.
        activity.setSelectedPermission(activity.getPermissionsList().get(position));
        // Title is refreshed right after the selection changes, using the value just stored.
        activity.updateTitle(activity.getSelectedPermission());
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // Do nothing
    }
}
