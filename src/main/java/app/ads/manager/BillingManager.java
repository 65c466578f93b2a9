/*
 * Owns one anjlab BillingProcessor and passes its purchase callbacks on to whichever listener is
 * set at the time. The constructor builds the processor on the application instance with a
 * BillingHandler, and that handler reads purchaseListener when each callback fires, not when the
 * manager was built. Success and failure both reach the listener as a single boolean.
 */
package app.ads.manager;

import com.anjlab.android.iab.v3.BillingProcessor;
import com.anjlab.android.iab.v3.TransactionDetails;
import com.ss.baseApp.BaseApplication;

/**
 * Subscriptions (one_month_id, six_months_id, one_year_id) through the anjlab BillingProcessor.
 * The licence key is a placeholder, so no purchase verifies and the app stays unpaid; where the
 * Play billing service is absent, subscribe does nothing.
 */
public final class BillingManager {
    public final BillingProcessor billingProcessor;
    /**
     * Callers set this before a purchase flow. While it is null, results are dropped, because both
     * handler callbacks check it first. Only one listener is held, so a later assignment replaces
     * the earlier one.
     */
    public PurchaseListener purchaseListener;

    public BillingManager() {
        // BillingHandler is an inner class, so the handler passed here reaches this manager's
        // purchaseListener field.
        billingProcessor = new BillingProcessor(BaseApplication.instance, "YOUR_GOOGLE_PLAY_LICENSE_KEY", new BillingHandler());
    }

    public interface PurchaseListener {
        void onPurchaseResult(boolean success);
    }

    /**
     * Hands a purchase (true) or a billing error (false) to the current purchase listener.
     */
    public final class BillingHandler implements BillingProcessor.IBillingHandler {
        @Override
        public void onProductPurchased(String productId, TransactionDetails details) {
            if (purchaseListener != null) {
                purchaseListener.onPurchaseResult(true);
            }
        }

        /**
         * Every error code maps to false; neither the code nor the throwable is passed on.
         */
        @Override
        public void onBillingError(int errorCode, Throwable error) {
            if (purchaseListener != null) {
                purchaseListener.onPurchaseResult(false);
            }
        }

        @Override
        public void onPurchaseHistoryRestored() { }

        @Override
        public void onBillingInitialized() { }
    }
}
