/*
 * Handles the register button on RegisterNumberActivity as a two-step flow. The first tap moves to
 * the number step. Later taps check the entered number and the network connection, then write a
 * RegisteredMobileNumber to Firestore. Nothing happens at all unless canRegister allows it. The
 * result of the write goes to a RegisterNumberCompleteListener on the main thread, together with
 * the full number.
 */
package app.registration

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.Toast
import app.ads.manager.SettingsStore
import com.apptech.family.locator.R
import com.ss.baseApp.BaseApplication
import com.ss.baseApp.dataBase.entities.RegisteredMobileNumber
import com.ss.baseApp.ui.activities.RegisterNumberActivity
import com.google.android.gms.tasks.TaskExecutors
import com.google.firebase.firestore.FirebaseFirestore

class RegisterButtonListener(private val activity: RegisterNumberActivity) : View.OnClickListener {

    override fun onClick(view: View?) {
        if (RegisterNumberActivity.canRegister(activity)) {

            if (!activity.isNumberStep) {
                activity.showNumberStep()
            } else {
                activity.enteredNumber = activity.binding.phoneInput.text.toString()

                // Only emptiness is checked, so any non-empty text passes, even spaces alone.
                if (activity.enteredNumber.isEmpty()) {
                    Toast.makeText(
                        activity, activity.getString(R.string.please_enter_mobile_number),
                        Toast.LENGTH_LONG
                    ).show()
                } else {
                    val cm =
                        BaseApplication.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
                    // A null activeNetworkInfo, meaning there is no active network, does not equal
                    // true, so it counts as offline.
                    val isConnected = cm.activeNetworkInfo?.isConnected == true
                    if (isConnected) {
                        // The progress bar is shown only after the input and connectivity checks
                        // pass.
                        activity.binding.progressBar.visibility = View.VISIBLE

                        // Plain concatenation with no separator: a country code "44" and a number
                        // "7700" give "447700".
                        val number = activity.countryCode + activity.enteredNumber

                        var name = activity.binding.nameInput.text.toString()
                        // A blank name is replaced by a fixed label before it is saved to
                        // preferences and to Firestore.
                        if (name.isEmpty()) {
                            name = "Name not available"
                        }

                        activity.preferences.putString(SettingsStore.PrefKey.CURRENT_USER_NAME, name)

                        val registeredNumber = RegisteredMobileNumber(
                            number,
                            name
                        )
                        // The document id is the full number, and set replaces the whole document,
                        // so registering the same number again overwrites the earlier entry.
                        val task = FirebaseFirestore.getInstance().collection("REGISTERED_NUMBER").document(registeredNumber.number.toString())
                            .set(registeredNumber)
                        task.addOnCompleteListener(
                            TaskExecutors.MAIN_THREAD,
                            RegisterNumberCompleteListener<Void>(activity, number)
                        )
                    } else Toast.makeText(
                        activity,
                        activity.getString(R.string.no_internet_connection), Toast.LENGTH_LONG
                    ).show()
                }
            }
        }
    }

}
