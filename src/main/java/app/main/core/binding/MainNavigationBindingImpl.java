/*
 * Finds the navigation layout's views and tracks whether a rebind is pending. mapBindings fills a
 * four-slot array; VIEW_ID_MAP sends view_pager, bottom_navigation and nav_view to slots 1 to 3,
 * and slot 0 is cast to the DrawerLayout. The three-argument constructor casts those slots into
 * the base fields, then invalidateAll sets mDirtyFlags to 1 and requests a rebind. executeBindings
 * binds no values and only clears the flags, so the pending state goes 1 to 0.
 */
package app.main.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.apptech.family.locator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainNavigationBindingImpl extends MainNavigationBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    /**
     * Starts at -1 (all bits set), so the binding reports pending bindings until executeBindings
     * first runs.
     */
    public long mDirtyFlags = -1;

    static {
        VIEW_ID_MAP = new SparseIntArray();
        VIEW_ID_MAP.put(R.id.view_pager, 1);
        VIEW_ID_MAP.put(R.id.bottom_navigation, 2);
        VIEW_ID_MAP.put(R.id.nav_view, 3);
    }

    public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root) {
        // The view array is mapped before delegating, so the three-argument constructor can cast
        // its slots for the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    public static Object[] mapBindings(DataBindingComponent bindingComponent, View root) {
        // 4 is the slot count, the root slot plus three mapped ids; null means no included
        // layouts.
        return mapBindings(bindingComponent, root, 4, null, VIEW_ID_MAP);
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding dirty; hasPendingBindings() reports dirty until executeBindings() resets
            // the flags to 0.
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public MainNavigationBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (DrawerLayout) bindings[0],
                (NavigationView) bindings[3], (ViewPager2) bindings[1]);
        this.drawerLayout.setTag(null);
        setRootTag(root);
        // Called last so every field is set before a rebind is requested.
        invalidateAll();
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
