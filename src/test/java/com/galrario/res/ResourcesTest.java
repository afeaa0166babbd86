package com.galrario.res;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import org.robolectric.RuntimeEnvironment;

import com.galrario.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import app.ui.TextAppearance;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    private final Application app = RuntimeEnvironment.getApplication();

    // The code names resources by number: each number must be the resource its name says, attr and anim
    // included (aapt v1 builds those two types swapped; the build swaps them back).
    @Test
    public void numericIdsKeepTheirResources() {
        Resources res = app.getResources();
        assertEquals("com.galrario:layout/account_field_checkbox", res.getResourceName(2131558428));
        assertEquals("com.galrario:attr/cardBackgroundColor", res.getResourceName(2130968717));
        assertEquals("com.galrario:anim/clinician_fade_in_anim", res.getResourceName(2130772003));
        assertEquals("com.galrario:string/us_state_hawaii_label", res.getResourceName(2131886177));
        assertEquals(2131951938, R.style.AppTheme);

        TypedArray heading = app.obtainStyledAttributes(TextAppearance.Heading0.styleResId, new int[] {android.R.attr.textSize});
        TypedArray paragraph = app.obtainStyledAttributes(TextAppearance.Paragraph.styleResId, new int[] {android.R.attr.textSize});
        assertTrue(heading.getDimension(0, 0f) > paragraph.getDimension(0, 0f));
        heading.recycle();
        paragraph.recycle();
    }

    // An Activity layout inflates under the app theme with the tags the data-binding runtime maps.
    @Test
    public void splashLayoutCarriesItsBindingTags() {
        View root = LayoutInflater.from(new ContextThemeWrapper(app, R.style.AppTheme)).inflate(R.layout.splash, null);
        assertEquals("layout/activity_splash_0", root.getTag());
        assertTrue(root.findViewWithTag("binding_1") instanceof TextView);
        assertTrue(root.findViewById(R.id.progressIndicator) instanceof ProgressBar);
    }
}
