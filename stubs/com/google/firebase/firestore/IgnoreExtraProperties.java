// Stand-in for Cloud Firestore's @IgnoreExtraProperties (firebase-firestore, not served). This store's
// mapper always skips document fields a class has no place for.
package com.google.firebase.firestore;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface IgnoreExtraProperties {
}
