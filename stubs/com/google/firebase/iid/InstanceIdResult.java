// Stand-in for InstanceIdResult (firebase-iid, not served).
package com.google.firebase.iid;

/**
 * Unlike firebase-iid's InstanceIdResult, this has no getId().
 */
public interface InstanceIdResult {
    String getToken();
}
