/*
 * Abstract data-binding base for a screen with a DrawerLayout, a NavigationView, a
 * BottomNavigationView and a ViewPager2. The constructor passes the binding component, root view
 * and local field count to ViewDataBinding and keeps the four views in final fields;
 * MainNavigationBindingImpl supplies them from its mapped array.
 */
package app.main.core.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.material.navigation.NavigationView;

public abstract class MainNavigationBinding extends ViewDataBinding {
    public final BottomNavigationView bottomNavigation;
    public final DrawerLayout drawerLayout;
    public final NavigationView navView;
    public final ViewPager2 viewPager;

    public MainNavigationBinding(Object bindingComponent, View view, int localFieldCount, BottomNavigationView bottomNavigation,
            DrawerLayout drawerLayout, NavigationView navView, ViewPager2 viewPager) {
        // localFieldCount is forwarded unchanged; the shown subclass passes 0.
        super(bindingComponent, view, localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.drawerLayout = drawerLayout;
        this.navView = navView;
        this.viewPager = viewPager;
    }
}
