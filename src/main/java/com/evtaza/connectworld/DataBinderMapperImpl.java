/*
 * Maps layout resources and root-view tags to generated binding classes for a single layout,
 * activity_name. INTERNAL_LAYOUT_ID_LOOKUP turns that layout's resource id into local id 1.
 * getDataBinder then checks the root view's tag before building ActivityNameBindingImpl. The two
 * inner lookups answer the reverse queries, from a tag string to a resource id and from a binding
 * id to its name.
 */
package com.evtaza.connectworld;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.evtaza.connectworld.databinding.ActivityNameBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    private static final int LAYOUT_ACTIVITYNAME = 1;
    /**
     * SparseIntArray returns 0 for absent keys, so any layout other than activity_name reads as 0
     * and both getDataBinder methods return null for it.
     */
    private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(1);

    private static class InnerBrLookup {
        static final SparseArray<String> sKeys = new SparseArray<>(1);

        private InnerBrLookup() {
        }

        static {
            sKeys.put(0, "_all");
        }
    }

    private static class InnerLayoutIdLookup {
        static final HashMap<String, Integer> sKeys = new HashMap<>(1);

        private InnerLayoutIdLookup() {
        }

        static {
            // The key is the tag the generated layout puts on its root view, which getLayoutId
            // turns back into the resource id.
            sKeys.put("layout/activity_name_0", Integer.valueOf(R.layout.activity_name));
        }
    }

    static {
        INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_name, 1);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
        if (localizedLayoutId > 0) {
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            if (localizedLayoutId != 1) {
                return null;
            }
            // Only the exact tag "layout/activity_name_0" yields a binding; a different non-null
            // tag throws rather than returning null.
            if ("layout/activity_name_0".equals(tag)) {
                return new ActivityNameBindingImpl(component, view);
            }
            throw new IllegalArgumentException("The tag for activity_name is invalid. Received: " + tag);
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] view, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a first view that has a
        // tag. Only a known layout whose first view is untagged reaches the throw, so this variant
        // never builds a binding.
        if (view == null || view.length == 0 || INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId) <= 0 || view[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public int getLayoutId(String tag) {
        Integer tmpVal;
        // A null tag, or one not in InnerLayoutIdLookup, gives 0, the same "not found" value the
        // SparseIntArray lookup uses.
        if (tag == null || (tmpVal = InnerLayoutIdLookup.sKeys.get(tag)) == null) {
            return 0;
        }
        return tmpVal.intValue();
    }

    @Override
    public String convertBrIdToString(int localId) {
        // SparseArray.get returns null for any id other than 0.
        return InnerBrLookup.sKeys.get(localId);
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        ArrayList<DataBinderMapper> result = new ArrayList<>(1);
        // Adds the base-adapters mapper as a dependency, so the layouts and ids it knows are
        // looked up through it as well.
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
