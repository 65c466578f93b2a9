package app.main.core.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.apptech.family.locator.R;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public class MainNavigationBindingImpl extends MainNavigationBinding {
    public static final SparseIntArray VIEW_ID_MAP;
    public long mDirtyFlags = -1;

    static {
        // Maps view ids to slots in the bindings array; slot 0 holds the drawer layout root and
        // has no entry.
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        sparseIntArray.put(R.id.view_pager, 1);
        sparseIntArray.put(R.id.bottom_navigation, 2);
        sparseIntArray.put(R.id.nav_view, 3);
    }

    public MainNavigationBindingImpl(m.l.d bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root));
    }

    public static Object[] mapBindings(m.l.d bindingComponent, View root) {
        // Four slots: the root at 0 plus the three mapped views at 1 to 3.
        Object[] bindings = new Object[4];
        ViewDataBinding.a(bindingComponent, root, bindings, VIEW_ID_MAP, true);
        return bindings;
    }

    public void invalidateAll() {
        synchronized (this) {
            // 1 marks the binding dirty; c() reports dirty until a() resets the flags to 0.
            this.mDirtyFlags = 1;
        }
        d();
    }

    @Override
    public boolean c() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    public MainNavigationBindingImpl(m.l.d bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (BottomNavigationView) bindings[2], (DrawerLayout) bindings[0],
                (NavigationView) bindings[3], (ViewPager2) bindings[1]);
        // Clears the plain tag; the binding is stored on root under a keyed tag instead.
        this.drawerLayout.setTag(null);
        root.setTag(m.l.g.a.dataBinding, this);
        invalidateAll();
    }

    @Override
    public void a() {
        synchronized (this) {
            this.mDirtyFlags = 0;
        }
    }
}
