/*
 * Dagger factory that returns a new BillingManager on every get(). SingletonHolder keeps one
 * shared instance of this stateless factory.
 */
package app.ads.manager;

import dagger.internal.Factory;

/**
 * Builds the BillingManager; AppComponent keeps one through DoubleCheck.
 */
public final class BillingManagerProvider implements Factory<BillingManager> {

    @Override
    public BillingManager get() {
        return new BillingManager();
    }

    public static final class SingletonHolder {
        public static final BillingManagerProvider INSTANCE = new BillingManagerProvider();
    }
}
