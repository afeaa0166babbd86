// Stand-in for the vectorchildfinder library's VectorDrawableCompat (not served): only the named
// path type that VectorChildFinder.findPathByName returns.
package com.devs.vectorchildfinder;

import android.view.View;

public class VectorDrawableCompat {
    public static class VFullPath {
        private final String pathName;
        private final View owner;
        private float fillAlpha;

        VFullPath(String pathName, float fillAlpha, View owner) {
            this.pathName = pathName;
            this.fillAlpha = fillAlpha;
            this.owner = owner;
        }

        public String getPathName() {
            return pathName;
        }

        public float getFillAlpha() {
            return fillAlpha;
        }

        public void setFillAlpha(float fillAlpha) {
            this.fillAlpha = fillAlpha;
            owner.invalidate();
        }
    }
}
