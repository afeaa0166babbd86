/*
 * Abstract base with one operation taking a FragmentActivity, left entirely to subclasses.
 */
package app.navigation;

import androidx.fragment.app.FragmentActivity;

public abstract class FragmentAttacher {
    public abstract void attachTo(FragmentActivity fragmentActivity);
}
