/*
 * Builds a binding for the one layout it knows, tooltip_dialog, from a layout resource id or a
 * tag, and reports names for binding property ids. getDataBinder maps the resource id to a local
 * number through INTERNAL_LAYOUT_ID_LOOKUP. It then requires the view's tag to be
 * "layout/tooltip_dialog_0" before it constructs a TooltipDialogBindingImpl. getLayoutId goes the
 * other way, from tag to resource id. collectDependencies names the androidx base adapters mapper
 * as its single dependency.
 */
package com.lanletix.tooltipdialog;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lanletix.tooltipdialog.databinding.TooltipDialogBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_TOOLTIPDIALOG = 1;

    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.tooltip_dialog, LAYOUT_TOOLTIPDIALOG);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // SparseIntArray.get returns 0 for an absent key, and local numbers start at 1. Any layout
        // other than tooltip_dialog therefore skips to the null return.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = view.getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch(localizedLayoutId) {
                case  LAYOUT_TOOLTIPDIALOG: {
                    // A view with the right layout id but a different tag, for example
                    // "layout/tooltip_dialog_1", throws here instead of returning null.
                    if ("layout/tooltip_dialog_0".equals(tag)) {
                        return new TooltipDialogBindingImpl(component, view);
                    }
                    throw new IllegalArgumentException("The tag for tooltip_dialog is invalid. Received: " + tag);
                }
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        if(views == null || views.length == 0) {
            return null;
        }
        // For a root made of several views, only the first view's tag is checked for null. No
        // binding is built for any layout, so even a known layout with a tag ends in null.
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if(localizedLayoutId > 0) {
            final Object tag = views[0].getTag();
            if(tag == null) {
                throw new RuntimeException("view must have a tag");
            }
        }
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        if (tag == null) {
            return 0;
        }
        // An unknown tag gives 0, the same result as a null tag.
        Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }

    public static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<String>(1);

        static {
            sKeys.put(0, "_all");
        }

        private InnerBrLookup() {
        }
    }

    public static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(1);

        static {
            sKeys.put("layout/tooltip_dialog_0", R.layout.tooltip_dialog);
        }

        private InnerLayoutIdLookup() {
        }
    }

}
