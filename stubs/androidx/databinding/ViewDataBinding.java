// Stand-in for the data binding runtime's ViewDataBinding (androidx databinding-runtime, not served): the
// base of the app's binding classes; finds a layout's views for them and runs their bindings.
package androidx.databinding;

import android.os.Handler;
import android.os.Looper;
import android.util.SparseIntArray;
import android.view.View;
import android.view.ViewGroup;

public abstract class ViewDataBinding {
    private final View root;

    protected ViewDataBinding(Object bindingComponent, View root, int localFieldCount) {
        // The component and localFieldCount are ignored, while the runtime sizes its
        // observable-field listeners by localFieldCount.
        this.root = root;
    }

    public View getRoot() {
        return root;
    }

    /**
     * Marks a layout's root view with its binding. The runtime keys this tag with an id resource of its
     * own, which this stand-in has not got, so it uses the view's plain tag (as the runtime did where
     * keyed tags were missing).
     */
    protected void setRootTag(View view) {
        view.setTag(this);
    }

    public abstract void invalidateAll();

    public abstract boolean hasPendingBindings();

    protected abstract void executeBindings();

    public void executePendingBindings() {
        if (hasPendingBindings()) {
            executeBindings();
        }
    }

    /** Runs the pending bindings soon after, on the main looper. */
    protected void requestRebind() {
        // Unlike the runtime, which merges repeated requests into one pending rebind, this stub
        // posts a new task for every call.
        new Handler(Looper.getMainLooper()).post(this::executePendingBindings);
    }

    /** Layouts included with a binding of their own; the app's layouts have none. */
    protected static class IncludedLayouts {
        public IncludedLayouts(int bindingCount) {
        }
    }

    /**
     * The views of a bound layout, by slot: a view whose tag is "layout/<name>_<n>" (the root) or
     * "binding_<n>" goes in slot n, any other view with an id in viewsWithIds in the slot mapped there.
     */
    protected static Object[] mapBindings(DataBindingComponent bindingComponent, View root, int numBindings,
            IncludedLayouts includes, SparseIntArray viewsWithIds) {
        Object[] bindings = new Object[numBindings];
        mapViews(root, true, bindings, viewsWithIds);
        return bindings;
    }

    private static void mapViews(View view, boolean isRoot, Object[] bindings, SparseIntArray viewsWithIds) {
        Object tag = view.getTag();
        int slot = -1;
        if (tag instanceof String && isRoot && ((String) tag).startsWith("layout")) {
            slot = slotOf((String) tag, ((String) tag).lastIndexOf('_') + 1);
        } else if (tag instanceof String && ((String) tag).startsWith("binding_")) {
            slot = slotOf((String) tag, "binding_".length());
        } else if (view.getId() != View.NO_ID && viewsWithIds != null) {
            slot = viewsWithIds.get(view.getId(), -1);
        }
        if (slot >= 0 && bindings[slot] == null) {
            bindings[slot] = view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(group.getChildAt(i), false, bindings, viewsWithIds);
            }
        }
    }

    private static int slotOf(String tag, int start) {
        try {
            return Integer.parseInt(tag.substring(start));
        } catch (NumberFormatException e) {
            return -1;
        }
    }
}
