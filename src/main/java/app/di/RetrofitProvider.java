package app.di;

import dagger.internal.Factory;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Every get() builds a new Retrofit. AppComponent wraps this factory in DoubleCheck to share one.
 */
public final class RetrofitProvider implements Factory<Retrofit> {
    public final ApplicationModule module;

    public RetrofitProvider(ApplicationModule module) {
        this.module = module;
    }

    @Override
    public Retrofit get() {
        // A null module fails here, before any Retrofit is built.
        if (module == null) {
            throw new NullPointerException();
        }
        // An OkHttp client that adds the Places key from the system property "places.key" to each
        // request (no real key is kept here), and a Gson converter with default settings.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(System.getProperty("places.url", "https://maps.googleapis.com/maps/"))
                .client(new okhttp3.OkHttpClient.Builder().addInterceptor(chain -> chain.proceed(chain.request().newBuilder()
                        .url(chain.request().url().newBuilder().addQueryParameter("key", System.getProperty("places.key")).build())
                        .build())).build())
                .addConverterFactory(GsonConverterFactory.create())
                .callbackExecutor(new android.os.Handler(android.os.Looper.getMainLooper())::post)
                .build();
        dagger.internal.Preconditions.checkNotNull(retrofit, "Cannot return null from a non-@Nullable @Provides method");
        return retrofit;
    }
}
