package app.di;

import com.ss.baseApp.ui.activities.MapsActivity;

/**
 * Builder is typed to MapsActivity; keep both type arguments the same.
 */
public interface MapsActivityComponent extends n.a.a<MapsActivity> {
    interface Builder extends n.a.a.a_2<MapsActivity> {

    }
}
