/*
 * Maps two layout resources to their data-binding classes. A static SparseIntArray turns each
 * layout id into a local key, 1 or 2. getDataBinder then checks the root view's tag and builds
 * MainNavigationBindingImpl or MapLocationBinding. A layout not in the table gives null, and
 * collectDependencies adds the base-adapters mapper from the data binding library.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.apptech.family.locator.R;

import app.main.core.binding.MainNavigationBindingImpl;
import app.main.core.binding.MapLocationBinding;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
    /**
     * Keys are layout resource ids, and values are the local keys that the switch in getDataBinder
     * uses.
     */
    public static final SparseIntArray layoutIds = new SparseIntArray(2);

    static {
        layoutIds.put(R.layout.activity_main, 1);
        layoutIds.put(R.layout.activity_view_location, 2);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        // SparseIntArray.get returns 0 for a missing key, so an unregistered layout fails the > 0
        // test and ends at return null.
        int localizedLayoutId = layoutIds.get(layoutId);
        if (localizedLayoutId > 0) {
            // A known layout needs a tag of the form "layout/<name>_0". A missing tag throws
            // RuntimeException, and any other tag throws IllegalArgumentException. For example,
            // activity_main with the tag "layout/activity_main_0" gives MainNavigationBindingImpl.
            Object tag = view.getTag();
            if (tag == null) {
                throw new RuntimeException("view must have a tag");
            }
            switch (localizedLayoutId) {
                case 1:
                    if ("layout/activity_main_0".equals(tag)) {
                        return new MainNavigationBindingImpl(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
                case 2:
                    if ("layout/activity_view_location_0".equals(tag)) {
                        return new MapLocationBinding(bindingComponent, view);
                    }
                    throw new IllegalArgumentException("The tag for activity_view_location is invalid. Received: " + tag);
            }
        }
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
        // Returns null for a null or empty array, an unknown layout, or a first view that has a
        // tag. It throws only when a known layout's first view has no tag, and it builds no
        // binding in any case.
        if (views == null || views.length == 0 || layoutIds.get(layoutId) <= 0 || views[0].getTag() != null) {
            return null;
        }
        throw new RuntimeException("view must have a tag");
    }

    @Override
    public List<DataBinderMapper> collectDependencies() {
        // Capacity 1, matching the single dependency added.
        ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
        result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        return result;
    }
}
