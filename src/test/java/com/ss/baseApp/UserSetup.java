/*
 * Holds the helpers shared by the activity tests: the app's "settings" preferences, a stored
 * registered user with its Firestore document, and the ways of draining the main looper.
 */
package com.ss.baseApp;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Looper;

import com.google.firebase.firestore.FirebaseFirestore;
import com.ss.baseApp.dataBase.entities.RegisteredMobileNumber;

import java.time.Duration;
import java.util.Map;

import org.robolectric.RuntimeEnvironment;

/** Shared setup of the onboarding, registration and main-screen tests. */
final class UserSetup {
    static SharedPreferences settings() {
        return RuntimeEnvironment.getApplication().getSharedPreferences("settings", Context.MODE_PRIVATE);
    }

    /** A user past onboarding who registered {number}, with the REGISTERED_NUMBER document it wrote. */
    static void registered(String number) {
        // All three keys are written together, so the splash and onboarding screens skip straight
        // past onboarding and registration.
        settings().edit().putBoolean("IS_ON_BOARDING_SHOWN", true).putBoolean("IS_USER_REGISTERED", true)
                .putString("REGISTERED_MOBILE_NUMBER", number).commit();
        FirebaseFirestore.getInstance().collection("REGISTERED_NUMBER").document(number)
                .set(new RegisteredMobileNumber(number, "Ann"));
    }

    static Map<String, Object> registeredDoc(String number) {
        // Reads the document synchronously through getResult, which needs the task to be complete
        // already; getData is null when no document exists for the number.
        return FirebaseFirestore.getInstance().collection("REGISTERED_NUMBER").document(number).get().getResult().getData();
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static void idleFor(long millis) {
        // Advances the looper's clock by the given amount and runs every task that falls due,
        // including postDelayed work.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }
}
