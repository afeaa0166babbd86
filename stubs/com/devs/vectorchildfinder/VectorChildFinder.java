// Stand-in for the vectorchildfinder library (com.devs.vectorchildfinder, not served): shows the
// vector drawable on the ImageView and finds its paths by android:name in the drawable's XML (a string
// resource there by its value).
// Changes to a path's values are kept on the path object; the drawable is not re-rendered from them.
package com.devs.vectorchildfinder;

import android.content.Context;
import android.content.res.XmlResourceParser;
import android.widget.ImageView;
import java.util.HashMap;
import java.util.Map;
import org.xmlpull.v1.XmlPullParser;

public class VectorChildFinder {
    private static final String ANDROID_NS = "http://schemas.android.com/apk/res/android";
    private final Map<String, VectorDrawableCompat.VFullPath> paths = new HashMap<>();
    private final ImageView imageView;

    public VectorChildFinder(Context context, int vectorRes, ImageView imageView) {
        this.imageView = imageView;
        imageView.setImageResource(vectorRes);
        try (XmlResourceParser parser = context.getResources().getXml(vectorRes)) {
            for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
                if (event == XmlPullParser.START_TAG && "path".equals(parser.getName())) {
                    // a name given as a string resource reads as that string, as the library's typed-array read does
                    int nameRes = parser.getAttributeResourceValue(ANDROID_NS, "name", 0);
                    String name = nameRes != 0 ? context.getString(nameRes) : parser.getAttributeValue(ANDROID_NS, "name");
                    if (name != null) {
                        paths.put(name, new VectorDrawableCompat.VFullPath(name,
                                parser.getAttributeFloatValue(ANDROID_NS, "fillAlpha", 1f), imageView));
                    }
                }
            }
        } catch (Exception e) {
            // a drawable that is not a vector XML has no named paths
        }
    }

    public VectorDrawableCompat.VFullPath findPathByName(String pathName) {
        return paths.get(pathName);
    }
}
