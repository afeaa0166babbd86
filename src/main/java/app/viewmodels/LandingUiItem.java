/*
 * Immutable list item whose one declared field, showLoading, the no-arg constructor always sets to
 * false; equals, hashCode and toString all derive from that flag alone.
 */
package app.viewmodels;

import app.list.ObservableModel;

public final class LandingUiItem extends ObservableModel {

    public final boolean showLoading;



    public LandingUiItem() {
        showLoading = false;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {return true;}
        if (!(o instanceof LandingUiItem)) {return false;}
        LandingUiItem that = (LandingUiItem)o;
        return
            showLoading == that.showLoading;
    }

    @Override
    public final int hashCode() {
        int result = 0;
        // With false the sum is 31*0 + 0 = 0, so every instance hashes to 0.
        result = 31 * result + (showLoading ? 1 : 0);

        return result;
    }

    @Override
    public final String toString() {
        return "LandingUiItem" + "(" +
            "showLoading=" + showLoading + ")";
    }
}
