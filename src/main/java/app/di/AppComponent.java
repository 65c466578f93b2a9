/*
 * Builds the app-wide object graph and hands it to activities, fragments, the location service and
 * the application by assigning their fields. The constructor wraps each shared dependency in a
 * DoubleCheck provider, so the first get() creates it and later calls return that same object, and
 * then stores one builder provider per injectable class. getInjectorMap puts those builder
 * providers, keyed by class, into a DispatchingAndroidInjector. Each nested builder rejects a null
 * target and returns a nested subcomponent whose inject copies shared instances from the outer
 * component's providers into the target's fields.
 */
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

public final class AppComponent implements BaseApplicationComponent {
    /**
     * Returns the Application passed to the constructor on every get(); InstanceFactory needs no
     * DoubleCheck because the object already exists.
     */
    public Provider<Application> applicationProvider;
    /**
     * Shared by the application and most targets; it also feeds the AdManager and
     * FirestoreRepository factories.
     */
    public Provider<SettingsStore> settingsStoreProvider;
    /**
     * One FirestoreRepository per component, built from settingsStoreProvider the first time any
     * screen or the service asks for it.
     */
    public Provider<FirestoreRepository> firestoreRepositoryProvider;
    /**
     * Yields the PlacesApi that ApiServiceProvider creates from the shared Retrofit; only the
     * MapFragment injector reads it.
     */
    public Provider<PlacesApi> apiServiceProvider;
    /**
     * Memoizes the AppDatabase from DatabaseProvider; both DAO providers read this field, so they
     * share one database object.
     */
    public Provider<AppDatabase> appDatabaseProvider;
    /**
     * HistoryInserter read by the ViewLocationActivity and HistoryFragment injectors.
     */
    public Provider<HistoryInserter> historyInserterProvider;
    /**
     * TrackRowInserter read by the ViewLocationActivity and TrackActivity injectors.
     */
    public Provider<TrackRowInserter> trackRowInserterProvider;
    /**
     * Memoized Context from ApplicationProvider; SettingsStoreProvider is its only consumer in
     * this class.
     */
    public Provider<Context> contextProvider;
    /**
     * AdManager built by SettingsStoreFactory from the shared SettingsStore and injected into most
     * targets.
     */
    public Provider<AdManager> adManagerProvider;
    /**
     * Retrofit from RetrofitProvider; in this class it is read only through apiServiceProvider.
     */
    public Provider<Retrofit> retrofitProvider;
    /**
     * BillingManager from the shared BillingManagerProvider.SingletonHolder.INSTANCE factory;
     * MainActivity is the one target whose field it fills.
     */
    public Provider<BillingManager> billingManagerProvider;
    /**
     * This field and the fourteen below hold one builder provider per injectable class; each field
     * name matches the class it is keyed under in getInjectorMap.
     */
    public Provider<MainActivityComponent.Builder> mainActivityInjectorProvider;
    public Provider<SplashActivityComponent.Builder> splashActivityInjectorProvider;
    public Provider<OnBoardingActivityComponent.Builder> onBoardingActivityInjectorProvider;
    public Provider<RegisterNumberActivityComponent.Builder> registerNumberActivityInjectorProvider;
    /**
     * Keyed under MapFragment, although its builder type is UserProfileComponent.Builder.
     */
    public Provider<UserProfileComponent.Builder> mapFragmentInjectorProvider;
    /**
     * Keyed under TrackFragment, with ProfileDataComponent.Builder as its type.
     */
    public Provider<ProfileDataComponent.Builder> trackFragmentInjectorProvider;
    public Provider<ContactsActivityComponent.Builder> contactsActivityInjectorProvider;
    /**
     * Keyed under ShareFragment, with LocationDataComponent.Builder as its type.
     */
    public Provider<LocationDataComponent.Builder> shareFragmentInjectorProvider;
    public Provider<LocationServiceComponent.Builder> locationServiceInjectorProvider;
    public Provider<MapsActivityComponent.Builder> mapsActivityInjectorProvider;
    public Provider<ViewLocationActivityComponent.Builder> viewLocationActivityInjectorProvider;
    /**
     * Keyed under HistoryFragment, with ContactDataComponent.Builder as its type.
     */
    public Provider<ContactDataComponent.Builder> historyFragmentInjectorProvider;
    public Provider<TrackActivityComponent.Builder> trackActivityInjectorProvider;
    /**
     * Keyed under CompassFragment, with BundleDataComponent.Builder as its type.
     */
    public Provider<BundleDataComponent.Builder> compassFragmentInjectorProvider;
    public Provider<InviteActivityComponent.Builder> inviteActivityInjectorProvider;

    /**
     * Wires every provider once; the modules go to their factories and the application becomes
     * applicationProvider. Order matters because each factory receives a provider field's current
     * value: an input used before it is assigned would be passed as null and fail only at the
     * first get(), long after construction.
     */
    public AppComponent(final AppModule appModule, final DatabaseModule databaseModule, final ApplicationModule applicationModule, Application application, final MainActivityComponentBuilderProvider componentFactory) {
        applicationProvider = InstanceFactory.create(application);
        // Needs applicationProvider from the line above; the resulting Context is created once and
        // reused.
        contextProvider = DoubleCheck.provider(new ApplicationProvider(appModule, applicationProvider));
        // DoubleCheck memoizes the result, so every consumer of settingsStoreProvider shares one
        // SettingsStore per component.
        settingsStoreProvider = DoubleCheck.provider(new SettingsStoreProvider(contextProvider));
        // Takes no inputs, so its place in the order is free; DoubleCheck still memoizes one
        // BillingManager for this component.
        billingManagerProvider = DoubleCheck.provider(BillingManagerProvider.SingletonHolder.INSTANCE);
        // Both this line and the next take settingsStoreProvider, so they must stay after it.
        adManagerProvider = DoubleCheck.provider(new SettingsStoreFactory(settingsStoreProvider));
        firestoreRepositoryProvider = DoubleCheck.provider(new FirestoreRepositoryProvider(settingsStoreProvider));
        // Must precede the next line, whose ApiServiceProvider captures retrofitProvider; the
        // Retrofit is built only when PlacesApi is first requested.
        retrofitProvider = DoubleCheck.provider(new RetrofitProvider(applicationModule));
        apiServiceProvider = DoubleCheck.provider(new ApiServiceProvider(applicationModule, retrofitProvider));
        // Must precede the two DAO providers below, which both capture appDatabaseProvider and so
        // reach the same AppDatabase.
        appDatabaseProvider = DoubleCheck.provider(new DatabaseProvider(databaseModule));
        historyInserterProvider = DoubleCheck.provider(new UserDaoProvider(databaseModule, appDatabaseProvider));
        trackRowInserterProvider = DoubleCheck.provider(new LocationDaoProvider(databaseModule, appDatabaseProvider));

        // The builder providers receive this component and are not wrapped in DoubleCheck; nothing
        // above reads them, so they come last, and getInjectorMap reads them by field, so their
        // order among themselves does not matter.
        this.mainActivityInjectorProvider = new MainActivityComponentBuilderProvider(this);
        this.splashActivityInjectorProvider = new SplashActivityComponentBuilderProvider(this);
        this.onBoardingActivityInjectorProvider = new OnBoardingActivityComponentBuilderProvider(this);
        this.registerNumberActivityInjectorProvider = new RegisterNumberActivityComponentBuilderProvider(this);
        this.mapFragmentInjectorProvider = new UserProfileComponentBuilderProvider(this);
        this.trackFragmentInjectorProvider = new ProfileDataComponentBuilderProvider(this);
        this.contactsActivityInjectorProvider = new ContactsActivityComponentBuilderProvider(this);
        this.shareFragmentInjectorProvider = new LocationDataComponentBuilderProvider(this);
        this.locationServiceInjectorProvider = new LocationServiceComponentBuilderProvider(this);
        this.mapsActivityInjectorProvider = new MapsActivityComponentBuilderProvider(this);
        this.viewLocationActivityInjectorProvider = new ViewLocationActivityComponentBuilderProvider(this);
        this.historyFragmentInjectorProvider = new ContactDataComponentBuilderProvider(this);
        this.trackActivityInjectorProvider = new TrackActivityComponentBuilderProvider(this);
        this.inviteActivityInjectorProvider = new InviteActivityComponentBuilderProvider(this);
        this.compassFragmentInjectorProvider = new BundleDataComponentBuilderProvider(this);
    }


    /**
     * Each call builds a fresh map and a fresh DispatchingAndroidInjector; nothing is cached, so
     * the application and every activity or fragment injected below gets its own dispatcher over
     * the same fifteen builder providers. A class not keyed here cannot be injected through this
     * dispatcher.
     */
    public final DispatchingAndroidInjector<Object> getInjectorMap() {
        // The raw casts are needed because each field is typed by
        // its specific Builder interface. The expected size of 15 matches the 15 entries. Guava's
        // build() throws IllegalArgumentException on a duplicate key. The second, empty map means
        // no injector is looked up by string key.
        return DispatchingAndroidInjector_Factory.newInstance(
                ImmutableMap.<Class<?>, Provider<AndroidInjector.Factory<?>>>builderWithExpectedSize(15)
                        .put(MainActivity.class, (Provider) mainActivityInjectorProvider)
                        .put(SplashActivity.class, (Provider) splashActivityInjectorProvider)
                        .put(OnBoardingActivity.class, (Provider) onBoardingActivityInjectorProvider)
                        .put(RegisterNumberActivity.class, (Provider) registerNumberActivityInjectorProvider)
                        .put(MapFragment.class, (Provider) mapFragmentInjectorProvider)
                        .put(TrackFragment.class, (Provider) trackFragmentInjectorProvider)
                        .put(ContactsActivity.class, (Provider) contactsActivityInjectorProvider)
                        .put(ShareFragment.class, (Provider) shareFragmentInjectorProvider)
                        .put(LocationService.class, (Provider) locationServiceInjectorProvider)
                        .put(MapsActivity.class, (Provider) mapsActivityInjectorProvider)
                        .put(ViewLocationActivity.class, (Provider) viewLocationActivityInjectorProvider)
                        .put(HistoryFragment.class, (Provider) historyFragmentInjectorProvider)
                        .put(TrackActivity.class, (Provider) trackActivityInjectorProvider)
                        .put(InviteActivity.class, (Provider) inviteActivityInjectorProvider)
                        .put(CompassFragment.class, (Provider) compassFragmentInjectorProvider)
                        .build(),
                ImmutableMap.<String, Provider<AndroidInjector.Factory<?>>>of());
    }

    /**
     * Entry point of the graph: the application first receives a dispatcher covering the fifteen
     * classes keyed in getInjectorMap.
     */
    @Override
    public void inject(BaseApplication baseApplication) {
        DaggerApplication_MembersInjector.injectAndroidInjector(baseApplication, getInjectorMap());
        // Assigns the shared SettingsStore from settingsStoreProvider, the same instance the screens
        // receive.
        baseApplication.settingsStore = settingsStoreProvider.get();
    }

    /**
     * Registered under MainActivity through mainActivityInjectorProvider. Like every builder
     * below, create throws NullPointerException for a null target and otherwise returns a new
     * subcomponent for it.
     */
    public final class MainActivitySubcomponentBuilder implements MainActivityComponent.Builder {
        public MainActivitySubcomponentBuilder(MainActivityComponentBuilderProvider factoryProvider) {
        }

        @Override
        public AndroidInjector<MainActivity> create(MainActivity activity) {
            if (activity == null) {
                throw new NullPointerException();
            }
            return new MainActivitySubcomponent(activity);
        }


    }

    /**
     * inject draws each dependency from the outer AppComponent's memoized providers, so
     * MainActivity shares its SettingsStore, BillingManager, AdManager and FirestoreRepository
     * with every other target of this component.
     */
    public final class MainActivitySubcomponent implements MainActivityComponent {
        public MainActivitySubcomponent(MainActivity activity) {
        }

        @Override
        public void inject(MainActivity activity) {
            // The dispatcher is assigned before the fields, as in the other activity and fragment
            // injectors.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.prefs = AppComponent.this.settingsStoreProvider.get();
            activity.billing = AppComponent.this.billingManagerProvider.get();
            activity.ads = AppComponent.this.adManagerProvider.get();
            activity.firestoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
        }


    }

    /**
     * Builds the SplashActivity injector; a null activity throws NullPointerException.
     */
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
        public SplashInjector(SplashActivity activity) {
        }

        @Override
        public void inject(SplashActivity activity) {
            // SplashActivity receives AdManager and SettingsStore as fields.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.ads = AppComponent.this.adManagerProvider.get();
            activity.prefs = AppComponent.this.settingsStoreProvider.get();
            BillingManager billingManager = AppComponent.this.billingManagerProvider.get();
        }


    }

    /**
     * Builds the OnBoardingActivity injector; a null activity throws NullPointerException.
     */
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
        public OnBoardingSubcomponent(OnBoardingActivity activity) {
        }

        @Override
        public void inject(OnBoardingActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // OnBoardingActivity needs just the shared SettingsStore, assigned to its preferences
            // field.
            activity.preferences = AppComponent.this.settingsStoreProvider.get();
        }


    }

    /**
     * Builds the RegisterNumberActivity injector; a null activity throws NullPointerException.
     */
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
        public RegisterNumberSubcomponent(RegisterNumberActivity activity) {
        }

        @Override
        public void inject(RegisterNumberActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // RegisterNumberActivity receives the shared SettingsStore and AdManager.
            activity.preferences = AppComponent.this.settingsStoreProvider.get();
            activity.ads = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the injector for MapFragment, under which mapFragmentInjectorProvider is keyed.
     */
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
        public ProfileActivitySubcomponent(MapFragment fragment) {
        }

        @Override
        public void inject(MapFragment fragment) {
            // Fragments use DaggerFragment_MembersInjector instead of the activity variant; the
            // target still gets a newly built dispatcher.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            // The first PlacesApi request also triggers the Retrofit build behind
            // apiServiceProvider; later requests reuse both.
            fragment.placesHelper = AppComponent.this.apiServiceProvider.get();
            fragment.adsManager = AppComponent.this.adManagerProvider.get();
            // locationHelper holds the same SettingsStore instance that other targets store as
            // preferences or prefs.
            fragment.locationHelper = AppComponent.this.settingsStoreProvider.get();
        }


    }

    /**
     * Builds the injector for TrackFragment, keyed through trackFragmentInjectorProvider.
     */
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
        public MessageActivitySubcomponent(TrackFragment fragment) {
        }

        @Override
        public void inject(TrackFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            // TrackFragment gets the shared FirestoreRepository and AdManager.
            fragment.fireStoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
            fragment.adsManager = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the ContactsActivity injector; a null activity throws NullPointerException.
     */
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
        public ContactsActivitySubcomponent(ContactsActivity activity) {
        }

        @Override
        public void inject(ContactsActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // firebaseHelper is filled with the shared FirestoreRepository instance.
            activity.firebaseHelper = AppComponent.this.firestoreRepositoryProvider.get();
            activity.ads = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the injector for ShareFragment, keyed through shareFragmentInjectorProvider.
     */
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
        public ContactsSubcomponent(ShareFragment fragment) {
        }

        @Override
        public void inject(ShareFragment fragment) {
            // ShareFragment gets three shared objects: FirestoreRepository, SettingsStore and
            // AdManager.
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            fragment.fireStoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
            fragment.preferencesManager = AppComponent.this.settingsStoreProvider.get();
            fragment.adsManager = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the LocationService injector; the service is keyed in getInjectorMap like the
     * screens.
     */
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
        public LocationServiceSubcomponent(LocationService service) {
        }

        /**
         * Unlike the activity and fragment injectors, this assigns no AndroidInjector to the
         * service; only preferences and firestoreRepo are set, both shared with the screens.
         */
        @Override
        public void inject(LocationService service) {
            service.preferences = AppComponent.this.settingsStoreProvider.get();
            service.firestoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
        }


    }

    /**
     * Builds the MapsActivity injector; a null activity throws NullPointerException.
     */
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
        public MapsActivitySubcomponent(MapsActivity activity) {
        }

        @Override
        public void inject(MapsActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // MapsActivity receives only the shared FirestoreRepository besides its dispatcher.
            activity.fireStoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
        }


    }

    /**
     * Builds the ViewLocationActivity injector; a null activity throws NullPointerException.
     */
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
        public ViewLocationActivitySubcomponent(ViewLocationActivity activity) {
        }

        @Override
        public void inject(ViewLocationActivity activity) {
            // ViewLocationActivity is the one target given both database accessors; the first
            // get() on either opens the AppDatabase once through appDatabaseProvider, and the
            // other then reuses it.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            activity.ads = AppComponent.this.adManagerProvider.get();
            activity.firestoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
            // historyDao receives what UserDaoProvider takes from the database's getLocationDao.
            activity.historyDao = AppComponent.this.historyInserterProvider.get();
            // This one comes from getRegisteredNumberDao through LocationDaoProvider.
            activity.trackRowInserter = AppComponent.this.trackRowInserterProvider.get();
        }


    }

    /**
     * Builds the TrackActivity injector; a null activity throws NullPointerException.
     */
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
        public TrackActivitySubcomponent(TrackActivity activity) {
        }

        @Override
        public void inject(TrackActivity trackActivity) {
            // TrackActivity shares its TrackRowInserter with ViewLocationActivity, and its
            // SettingsStore, FirestoreRepository and AdManager with the other targets.
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(trackActivity, getInjectorMap());
            trackActivity.trackRowInserter = AppComponent.this.trackRowInserterProvider.get();
            trackActivity.preferences = AppComponent.this.settingsStoreProvider.get();
            trackActivity.firestoreRepo = AppComponent.this.firestoreRepositoryProvider.get();
            trackActivity.ads = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the injector for HistoryFragment, keyed through historyFragmentInjectorProvider.
     */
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
        public TrackActivityInjector(HistoryFragment fragment) {
        }

        @Override
        public void inject(HistoryFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            // historyDao is the same HistoryInserter instance that ViewLocationActivity receives.
            fragment.historyDao = AppComponent.this.historyInserterProvider.get();
            fragment.adsManager = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the injector for CompassFragment, keyed through compassFragmentInjectorProvider.
     */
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
        public DialogInjector(CompassFragment fragment) {
        }

        @Override
        public void inject(CompassFragment fragment) {
            DaggerFragment_MembersInjector.injectAndroidInjector(fragment, getInjectorMap());
            // CompassFragment needs only the shared AdManager.
            fragment.adsManager = AppComponent.this.adManagerProvider.get();
        }


    }

    /**
     * Builds the InviteActivity injector; a null activity throws NullPointerException.
     */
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
        public InviteActivitySubcomponent(InviteActivity activity) {
        }

        @Override
        public void inject(InviteActivity activity) {
            DaggerAppCompatActivity_MembersInjector.injectAndroidInjector(activity, getInjectorMap());
            // InviteActivity receives only the shared AdManager.
            activity.ads = AppComponent.this.adManagerProvider.get();
        }


    }


}
