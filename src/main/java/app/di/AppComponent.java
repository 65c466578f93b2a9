package app.di;

import android.app.Application;
import android.content.Context;

import app.places.api.PlacesApi;
import app.database.dao.HistoryInserter;
import app.database.dao.TrackRowInserter;
import app.ads.manager.AdManager;
import app.ads.manager.BillingManager;
import app.ads.manager.BillingManagerProvider;
import app.ads.manager.SettingsStore;
import app.ads.manager.SettingsStoreFactory;
import app.ads.manager.SettingsStoreProvider;
import app.fragments.CompassFragment;
import app.fragments.HistoryFragment;
import app.fragments.MapFragment;
import app.fragments.ShareFragment;
import app.fragments.TrackFragment;
import app.location.sharing.FirestoreRepository;
import app.ui.repository.FirestoreRepositoryProvider;
import com.google.common.collect.ImmutableMap;
import com.ss.baseApp.BaseApplication;
import com.ss.baseApp.dataBase.AppDatabase;
import com.ss.baseApp.services.LocationService;
import com.ss.baseApp.ui.activities.ContactsActivity;
import com.ss.baseApp.ui.activities.InviteActivity;
import com.ss.baseApp.ui.activities.MainActivity;
import com.ss.baseApp.ui.activities.MapsActivity;
import com.ss.baseApp.ui.activities.OnBoardingActivity;
import com.ss.baseApp.ui.activities.RegisterNumberActivity;
import com.ss.baseApp.ui.activities.SplashActivity;
import com.ss.baseApp.ui.activities.TrackActivity;
import com.ss.baseApp.ui.activities.ViewLocationActivity;
import dagger.android.AndroidInjector;
import dagger.android.DaggerApplication_MembersInjector;
import dagger.android.support.DaggerAppCompatActivity_MembersInjector;
import dagger.android.support.DaggerFragment_MembersInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.DispatchingAndroidInjector_Factory;
import dagger.internal.DoubleCheck;
import dagger.internal.InstanceFactory;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * Root component: it builds every app-wide provider once and hands them out to the per-screen
 * subcomponents declared below. Every inner class reads those providers through AppComponent.this,
 * so all of them share the same instances.
 */
public final class AppComponent implements BaseApplicationComponent {
    public Provider<Application> applicationProvider;
    public Provider<SettingsStore> locationApiProvider;
    public Provider<FirestoreRepository> placesRepositoryProvider;
    public Provider<PlacesApi> apiServiceProvider;
    public Provider<AppDatabase> appDatabaseProvider;
    public Provider<HistoryInserter> userDaoProvider;
    public Provider<TrackRowInserter> locationDaoProvider;
    public Provider<Context> contextProvider;
    public Provider<AdManager> dataSourceProvider;
    public Provider<Retrofit> retrofitProvider;
    public Provider<BillingManager> locationRepositoryProvider;
    public Provider<MainActivityComponent.Builder> mainActivityInjectorProvider;
    public Provider<SplashActivityComponent.Builder> splashActivityInjectorProvider;
    public Provider<OnBoardingActivityComponent.Builder> onBoardingActivityInjectorProvider;
    public Provider<RegisterNumberActivityComponent.Builder> registerNumberActivityInjectorProvider;
    public Provider<UserProfileComponent.Builder> profileActivityInjectorProvider;
    public Provider<ProfileDataComponent.Builder> inviteActivityInjectorProvider;
    public Provider<ContactsActivityComponent.Builder> contactsActivityInjectorProvider;
    public Provider<LocationDataComponent.Builder> contactsInjectorProvider;
    public Provider<LocationServiceComponent.Builder> locationServiceInjectorProvider;
    public Provider<MapsActivityComponent.Builder> mapsActivityInjectorProvider;
    public Provider<ViewLocationActivityComponent.Builder> viewLocationActivityInjectorProvider;
    public Provider<ContactDataComponent.Builder> trackActivityInjectorProvider;
    public Provider<TrackActivityComponent.Builder> trackActivityInjectorProviderFactory;
    public Provider<BundleDataComponent.Builder> messageActivityInjectorProvider;
    public Provider<InviteActivityComponent.Builder> inviteActivityInjectorProviderFactory;

    /**
     * The module arguments are only checked for null later, inside each provider's get(). Nothing
     * fails here if one is null. componentFactory is not read in this constructor.
     */
    public AppComponent(final AppModule appModuleIntent, final DatabaseModule databaseModuleIntent, final ApplicationModule applicationModuleIntent, Application applicationIntent, final MainActivityComponentBuilderProvider componentFactory) {
        // Wraps the given Application so that dependent factories can ask for it through the
        // Provider interface.
        applicationProvider = InstanceFactory.create(applicationIntent);
        // Assignment order matters. Each factory captures the provider fields it is given at
        // construction time. A field still null here would be captured as null, and its first
        // get() would throw NullPointerException. The context provider therefore comes first.
        contextProvider = DoubleCheck.provider(new ApplicationProvider(appModuleIntent, applicationProvider));
        // DoubleCheck memoizes the result, so every consumer of locationApiProvider shares one
        // SettingsStore per component.
        locationApiProvider = DoubleCheck.provider(new SettingsStoreProvider(contextProvider));
        // Depends on nothing in this component, so its position is free. DoubleCheck still keeps
        // it to one shared BillingManager.
        locationRepositoryProvider = DoubleCheck.provider(BillingManagerProvider.SingletonHolder.INSTANCE);
        // Both this line and the next take locationApiProvider, so they must stay after it.
        dataSourceProvider = DoubleCheck.provider(new SettingsStoreFactory(locationApiProvider));
        placesRepositoryProvider = DoubleCheck.provider(new FirestoreRepositoryProvider(locationApiProvider));
        // Must precede apiServiceProvider, which is built from it.
        retrofitProvider = DoubleCheck.provider(new RetrofitProvider(applicationModuleIntent));
        apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(applicationModuleIntent, retrofitProvider));
        // The database must be set up before both DAO providers, which each call its get().
        appDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModuleIntent));
        userDaoProvider = DoubleCheck.provider(new UserDaoProvider(databaseModuleIntent, appDatabaseProvider));
        locationDaoProvider = DoubleCheck.provider(new LocationDaoProvider(databaseModuleIntent, appDatabaseProvider));

        // These builder providers receive this component, so the subcomponents they produce read
        // the singleton fields assigned above. They are not wrapped in DoubleCheck.
        this.mainActivityInjectorProvider = new MainActivityComponentBuilderProvider(this);
        this.splashActivityInjectorProvider = new SplashActivityComponentBuilderProvider(this);
        this.onBoardingActivityInjectorProvider = new OnBoardingActivityComponentBuilderProvider(this);
        this.registerNumberActivityInjectorProvider = new RegisterNumberActivityComponentBuilderProvider(this);
        this.profileActivityInjectorProvider = new UserProfileComponentBuilderProvider(this);
        this.inviteActivityInjectorProvider = new ProfileDataComponentBuilderProvider(this);
        this.contactsActivityInjectorProvider = new ContactsActivityComponentBuilderProvider(this);
        this.contactsInjectorProvider = new LocationDataComponentBuilderProvider(this);
        this.locationServiceInjectorProvider = new LocationServiceComponentBuilderProvider(this);
        this.mapsActivityInjectorProvider = new MapsActivityComponentBuilderProvider(this);
        this.viewLocationActivityInjectorProvider = new ViewLocationActivityComponentBuilderProvider(this);
        this.trackActivityInjectorProvider = new ContactDataComponentBuilderProvider(this);
        this.trackActivityInjectorProviderFactory = new TrackActivityComponentBuilderProvider(this);
        this.inviteActivityInjectorProviderFactory = new InviteActivityComponentBuilderProvider(this);
        this.messageActivityInjectorProvider = new BundleDataComponentBuilderProvider(this);
    }


    /**
     * Builds a new DispatchingAndroidInjector on every call. Each inject() below calls it, so
     * every injected target receives its own dispatcher over the same shared builder providers.
     */
    public final DispatchingAndroidInjector<Object> getInjectorMap() {
        // Field names do not follow the keys. For example, MapFragment maps to
        // profileActivityInjectorProvider and CompassFragment maps to
        // messageActivityInjectorProvider. The raw casts are needed because each field is typed by
        // its specific Builder interface. The expected size of 15 matches the 15 entries. Guava's
        // build() throws IllegalArgumentException on a duplicate key. The second, empty map means
        // no injector is looked up by string key.
        return DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(15)
                        .put(MainActivity.class, (Provider) mainActivityInjectorProvider)
                        .put(SplashActivity.class, (Provider) splashActivityInjectorProvider)
                        .put(OnBoardingActivity.class, (Provider) onBoardingActivityInjectorProvider)
                        .put(RegisterNumberActivity.class, (Provider) registerNumberActivityInjectorProvider)
                        .put(MapFragment.class, (Provider) profileActivityInjectorProvider)
                        .put(TrackFragment.class, (Provider) inviteActivityInjectorProvider)
                        .put(ContactsActivity.class, (Provider) contactsActivityInjectorProvider)
                        .put(ShareFragment.class, (Provider) contactsInjectorProvider)
                        .put(LocationService.class, (Provider) locationServiceInjectorProvider)
                        .put(MapsActivity.class, (Provider) mapsActivityInjectorProvider)
                        .put(ViewLocationActivity.class, (Provider) viewLocationActivityInjectorProvider)
                        .put(HistoryFragment.class, (Provider) trackActivityInjectorProvider)
                        .put(TrackActivity.class, (Provider) trackActivityInjectorProviderFactory)
                        .put(InviteActivity.class, (Provider) inviteActivityInjectorProviderFactory)
                        .put(CompassFragment.class, (Provider) messageActivityInjectorProvider)
                        .build(),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    @Override
    public void inject(BaseApplication baseApplication) {
        // The application gets a dispatcher, so activities, fragments and the service can be
        // injected through it.
        DaggerApplication_MembersInjector.injectAndroidInjector(baseApplication, getInjectorMap());
        // Assigns the shared SettingsStore from locationApiProvider, the same instance the screens
        // receive.
        baseApplication.appComponent = locationApiProvider.get();
    }

    /**
     * Each Builder only checks its argument and creates a subcomponent. The same pattern repeats
     * for every screen below. The factoryProvider argument is not stored.
     */
    public final class MainActivitySubcomponentBuilder implements MainActivityComponent.Builder {
        public MainActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            // A null target is rejected here, before any subcomponent exists.
            if (activity == null) {
                throw new NullPointerException();
            }
            return new MainActivitySubcomponent(activity);
        }


    }

    /**
     * The constructor argument is not kept. Injection acts only on the instance passed to
     * inject().
     */
    public final class MainActivitySubcomponent implements MainActivityComponent {
        public MainActivitySubcomponent(MainActivity mainActivityIntent) {
        }

        @Override
        public void inject(MainActivity activity) {
            // A fresh dispatcher per target lets fragments hosted by this activity be injected
            // through it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // The four fields below come from memoized providers. Repeated injections reuse the
            // same objects rather than creating new ones.
            activity.prefs = AppComponent.this.locationApiProvider.get();
            activity.billing = AppComponent.this.locationRepositoryProvider.get();
            activity.ads = AppComponent.this.dataSourceProvider.get();
            activity.registerService = AppComponent.this.placesRepositoryProvider.get();
        }


    }

    public final class SplashInjectorBuilder implements SplashActivityComponent.Builder {
        public SplashInjectorBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<SplashActivity> create(SplashActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new SplashInjector(activity);
        }


    }

    public final class SplashInjector implements SplashActivityComponent {
        public SplashInjector(SplashActivity splashActivityComponent) {
        }

        @Override
        public void inject(SplashActivity activity) {
            // Splash gets the same AdManager and SettingsStore instances as MainActivity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.ads = AppComponent.this.dataSourceProvider.get();
            activity.prefs = AppComponent.this.locationApiProvider.get();
            BillingManager billingManager = AppComponent.this.locationRepositoryProvider.get();
        }


    }

    public final class OnBoardingSubcomponentBuilder implements OnBoardingActivityComponent.Builder {
        public OnBoardingSubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<OnBoardingActivity> create(OnBoardingActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponent.OnBoardingSubcomponent(activity);
        }


    }

    public final class OnBoardingSubcomponent implements OnBoardingActivityComponent {
        public OnBoardingSubcomponent(OnBoardingActivity OnBoardingActivity) {
        }

        @Override
        public void inject(OnBoardingActivity activity) {
            // Only the shared SettingsStore is needed besides the dispatcher.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.preferences = AppComponent.this.locationApiProvider.get();
        }


    }

    public final class RegisterNumberSubcomponentBuilder implements RegisterNumberActivityComponent.Builder {
        public RegisterNumberSubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<RegisterNumberActivity> create(RegisterNumberActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponent.RegisterNumberSubcomponent(activity);
        }


    }

    public final class RegisterNumberSubcomponent implements RegisterNumberActivityComponent {
        public RegisterNumberSubcomponent(RegisterNumberActivity RegisterNumberActivity) {
        }

        @Override
        public void inject(RegisterNumberActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.preferences = AppComponent.this.locationApiProvider.get();
            activity.ads = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class ProfileActivitySubcomponentBuilder implements UserProfileComponent.Builder {
        public ProfileActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<MapFragment> create(MapFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new AppComponent.ProfileActivitySubcomponent(fragment);
        }


    }

    public final class ProfileActivitySubcomponent implements UserProfileComponent {
        public ProfileActivitySubcomponent(MapFragment MapFragment) {
        }

        @Override
        public void inject(MapFragment fragment) {
            // Of all the targets, only this fragment receives the PlacesApi built from the
            // Retrofit singleton.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            fragment.placesHelper = AppComponent.this.apiServiceProvider.get();
            fragment.adsManager = AppComponent.this.dataSourceProvider.get();
            fragment.locationHelper = AppComponent.this.locationApiProvider.get();
        }


    }

    public final class MessageActivitySubcomponentBuilder implements ProfileDataComponent.Builder {
        public MessageActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<TrackFragment> create(TrackFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new AppComponent.MessageActivitySubcomponent(fragment);
        }


    }

    public final class MessageActivitySubcomponent implements ProfileDataComponent {
        public MessageActivitySubcomponent(TrackFragment TrackFragment) {
        }

        @Override
        public void inject(TrackFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            // The FirestoreRepository is the same instance given to activities, since it is
            // memoized above.
            fragment.fireStoreRepo = AppComponent.this.placesRepositoryProvider.get();
            fragment.adsManager = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class ContactsActivitySubcomponentBuilder implements ContactsActivityComponent.Builder {
        public ContactsActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<ContactsActivity> create(ContactsActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponent.ContactsActivitySubcomponent(activity);
        }


    }

    public final class ContactsActivitySubcomponent implements ContactsActivityComponent {
        public ContactsActivitySubcomponent(ContactsActivity ContactsActivity) {
        }

        @Override
        public void inject(ContactsActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // Same FirestoreRepository instance as the map and track screens.
            activity.firebaseHelper = AppComponent.this.placesRepositoryProvider.get();
            activity.viewModel = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class ContactsSubcomponentBuilder implements LocationDataComponent.Builder {
        public ContactsSubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<ShareFragment> create(ShareFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new AppComponent.ContactsSubcomponent(fragment);
        }


    }

    public final class ContactsSubcomponent implements LocationDataComponent {
        public ContactsSubcomponent(ShareFragment ShareFragment) {
        }

        @Override
        public void inject(ShareFragment fragment) {
            // Besides the dispatcher, three shared instances are injected: repository, preferences
            // and ads.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            fragment.fireStoreRepo = AppComponent.this.placesRepositoryProvider.get();
            fragment.preferencesManager = AppComponent.this.locationApiProvider.get();
            fragment.adsManager = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class LocationServiceSubcomponentBuilder implements LocationServiceComponent.Builder {
        public LocationServiceSubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<LocationService> create(LocationService service) {
            if (service == null) {
                throw new NullPointerException();
            }
            return new AppComponent.LocationServiceSubcomponent(service);
        }


    }

    public final class LocationServiceSubcomponent implements LocationServiceComponent {
        public LocationServiceSubcomponent(LocationService LocationService) {
        }

        @Override
        public void inject(LocationService service) {
            // Unlike the other targets, the service gets no androidInjector, only these two
            // fields.
            service.preferences = AppComponent.this.locationApiProvider.get();
            service.userProfile = AppComponent.this.placesRepositoryProvider.get();
        }


    }

    public final class MapsActivitySubcomponentBuilder implements MapsActivityComponent.Builder {
        public MapsActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<MapsActivity> create(MapsActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponent.MapsActivitySubcomponent(activity);
        }


    }

    public final class MapsActivitySubcomponent implements MapsActivityComponent {
        public MapsActivitySubcomponent(MapsActivity MapsActivity) {
        }

        @Override
        public void inject(MapsActivity activity) {
            // Receives only the dispatcher and the shared repository.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.fireStoreRepo = AppComponent.this.placesRepositoryProvider.get();
        }


    }

    public final class ViewLocationActivitySubcomponentBuilder implements ViewLocationActivityComponent.Builder {
        public ViewLocationActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<ViewLocationActivity> create(ViewLocationActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new AppComponent.ViewLocationActivitySubcomponent(activity);
        }


    }

    public final class ViewLocationActivitySubcomponent implements ViewLocationActivityComponent {
        public ViewLocationActivitySubcomponent(ViewLocationActivity ViewLocationActivity) {
        }

        @Override
        public void inject(ViewLocationActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.ads = AppComponent.this.dataSourceProvider.get();
            activity.firestoreRepo = AppComponent.this.placesRepositoryProvider.get();
            // Both DAOs are taken from the one database instance held by appDatabaseProvider.
            activity.historyDao = AppComponent.this.userDaoProvider.get();
            activity.trackRowInserter = AppComponent.this.locationDaoProvider.get();
        }


    }

    public final class TrackActivitySubcomponentBuilder implements TrackActivityComponent.Builder {
        public TrackActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<TrackActivity> create(TrackActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new TrackActivitySubcomponent(activity);
        }


    }

    public final class TrackActivitySubcomponent implements TrackActivityComponent {
        public TrackActivitySubcomponent(TrackActivity mapsActivityIntent1) {
        }

        @Override
        public void inject(TrackActivity trackActivity) {
            // Writes track rows through the same TrackRowInserter instance as
            // ViewLocationActivity.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(trackActivity, getInjectorMap());
            trackActivity.trackRowInserter = AppComponent.this.locationDaoProvider.get();
            trackActivity.preferences = AppComponent.this.locationApiProvider.get();
            trackActivity.firestoreRepo = AppComponent.this.placesRepositoryProvider.get();
            trackActivity.ads = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class TrackActivityInjectorBuilder implements ContactDataComponent.Builder {
        public TrackActivityInjectorBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<HistoryFragment> create(HistoryFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new TrackActivityInjector(fragment);
        }


    }

    public final class TrackActivityInjector implements ContactDataComponent {
        public TrackActivityInjector(HistoryFragment TrackActivityHistoryFragment) {
        }

        @Override
        public void inject(HistoryFragment fragment) {
            // Reads history through the same HistoryInserter instance that ViewLocationActivity
            // uses.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            fragment.historyDao = AppComponent.this.userDaoProvider.get();
            fragment.adsManager = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class DialogInjectorBuilder implements BundleDataComponent.Builder {
        public DialogInjectorBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<CompassFragment> create(CompassFragment fragment) {
            if (fragment == null) {
                throw new NullPointerException();
            }
            return new DialogInjector(fragment);
        }


    }

    public final class DialogInjector implements BundleDataComponent {
        public DialogInjector(CompassFragment kMapCompassFragment) {
        }

        @Override
        public void inject(CompassFragment fragment) {
            // Needs only the dispatcher and the shared AdManager.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            fragment.adsManager = AppComponent.this.dataSourceProvider.get();
        }


    }

    public final class InviteActivitySubcomponentBuilder implements InviteActivityComponent.Builder {
        public InviteActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<InviteActivity> create(InviteActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new InviteActivitySubcomponent(activity);
        }


    }

    public final class InviteActivitySubcomponent implements InviteActivityComponent {
        public InviteActivitySubcomponent(InviteActivity collectorMapsActivity) {
        }

        @Override
        public void inject(InviteActivity activity) {
            // Needs only the dispatcher and the shared AdManager.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.ads = AppComponent.this.dataSourceProvider.get();
        }


    }


}
