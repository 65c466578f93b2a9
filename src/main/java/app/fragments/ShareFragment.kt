/*
 * Lists the followers stored under the registered number's Firestore followers collection and lets
 * the user switch the location service and each follower's access. onViewCreated builds the list,
 * attaches a snapshot listener whose registration onDestroyView removes, and wires the click
 * handlers and the service state observer. While LocationService runs, updateFollowerAllowed flips
 * a follower's access, writes the whole follower document back and notifies the follower when
 * access is turned on; otherwise showFollowerDialog opens a custom dialog instead. The binding is
 * shared by every method and is read only through safe calls, so calls made after the view is gone
 * do nothing.
 */
package app.fragments

import android.app.Dialog
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.LinearLayoutManager
import app.main.core.binding.ItemListBinding as FragmentShareBinding
import app.ads.manager.AdManager
import app.ads.manager.SettingsStore
import app.ui.adapter.FollowerAdapter
import app.location.sharing.FirestoreRepository
import app.location.sharing.FollowerUpdateListener
import app.location.sharing.FollowersEventListener
import com.google.firebase.firestore.ListenerRegistration
import com.apptech.family.locator.R
import com.ss.baseApp.dataBase.entities.Follower
import com.ss.baseApp.services.LocationService
import com.ss.baseApp.ui.activities.ContactsActivity
import com.ss.baseApp.ui.activities.MainActivity
import dagger.android.support.DaggerFragment
import javax.inject.Inject

/**
 * Dagger fills the three injected fields before onViewCreated runs, and onViewCreated relies on
 * all of them.
 */
class ShareFragment : DaggerFragment() {

    /**
     * Set in onCreateView and cleared in onDestroyView and again in onDestroy, so it is non-null
     * only while a view exists.
     */
    @JvmField var binding: FragmentShareBinding? = null
    /**
     * A new adapter is built on every onViewCreated, so the handlers it holds always point at the
     * current view.
     */
    lateinit var adapter: FollowerAdapter
    /**
     * The registration is kept so the listener can be removed; without that, each new view would
     * add another listener on the same collection.
     */
    var followersRegistration: ListenerRegistration? = null

    @Inject
    lateinit var fireStoreRepo: FirestoreRepository

    @Inject
    lateinit var preferencesManager: SettingsStore

    @Inject
    lateinit var adsManager: AdManager

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // attachToRoot is false because the fragment manager adds the returned view itself.
        binding = FragmentShareBinding.inflate(layoutInflater, container, false)
        return binding?.rootView
    }

    override fun onDestroyView() {
        // onViewCreated listens again for the next view.
        followersRegistration?.remove()
        binding = null
        super.onDestroyView()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        adapter = FollowerAdapter()

        binding?.shareRv?.layoutManager = LinearLayoutManager(context)
        binding?.shareRv?.adapter = adapter

        adapter.onStartStopClick = FollowerSelectedHandler(this)

        val listener = FollowersListObserver(this)

        // The same path is built again in updateFollowerAllowed, so both must change together.
        val users = fireStoreRepo.fireStore.collection("REGISTERED_NUMBER")
            .document(fireStoreRepo.getRegisteredMobileNumber())
            .collection("followers")

        followersRegistration = users.addSnapshotListener(FollowersEventListener(fireStoreRepo, listener))

        adapter.onDeleteClick = FollowerDeleteHandler(this)

        // This sets only the starting label; later changes arrive through the runningState
        // observer.
        if (LocationService.running) {
            binding?.shareLocButton?.text = "Stop Location Sharing"
        } else {
            binding?.shareLocButton?.text = "Start Location Sharing"
        }

        binding?.shareLocButton?.setOnClickListener(SharingToggleListener(this))

        // The cast throws if the fragment sits in any activity other than MainActivity, and the
        // click lambdas below capture this reference.
        val activity = activity as MainActivity
        binding?.titleBarTitle?.text = getString(R.string.share_location)

        binding?.premiumIcon?.setOnClickListener {
            activity.showPremiumDialog()
        }

        binding?.drawerIcon?.setOnClickListener {
            activity.toggleDrawer()
        }

        binding?.inviteButton?.setOnClickListener {
            val intent = Intent(activity, ContactsActivity::class.java)
            intent.putExtra("contact_activity_extra_key", "share_fragment")
            startActivity(intent)
        }

        // If runningState is null, no observer is added and the label stays as set above; tying it
        // to viewLifecycleOwner drops the observer together with the view.
        val runningState = LocationService.runningState
        runningState?.observe(viewLifecycleOwner, SharingButtonStateObserver(this, runningState))

        // The elvis return leaves onViewCreated early when the binding is missing; nothing follows
        // it anyway.
        adsManager.loadNativeAd(requireContext(), binding?.adFrame ?: return, AdManager.AdLayoutType.MINI_TYPE)

    }

    /**
     * If creating the intent or starting the service throws, the exception is dropped and the
     * label and background stay as they were.
     */
    fun startLocationSharing() {
        try {

            val service = Intent(context, LocationService::class.java)
            service.action = "STARTFOREGROUND_ACTION"
            context?.startService(service)
            binding?.shareLocButton?.text = "Stop Location Sharing"
            binding?.shareLocButton?.background = context?.getDrawable(R.drawable.number_view_bg)

        } catch (e: Exception) {
        }
    }

    fun showFollowerDialog(follower: Follower) {
        // While the service runs, a start/stop click toggles the follower's access instead of opening
        // the service dialog.
        if (LocationService.running) {
            updateFollowerAllowed(follower)
        } else {
            context?.let {
                val dialog = Dialog(it)
                val layoutInflater = LayoutInflater.from(it)
                val customLayout: View = layoutInflater
                    .inflate(R.layout.service_cutome_dialog_layout, null, false)

                dialog.setContentView(customLayout)
                dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)

                // Yes leads to DeleteFollowerListener and No to DismissDialogListener; because the
                // dialog cannot be cancelled, only these buttons close it.
                customLayout.findViewById<Button>(R.id.yes_btn)
                    ?.setOnClickListener(DeleteFollowerListener(this, dialog, follower))
                customLayout.findViewById<Button>(R.id.no_btn)
                    ?.setOnClickListener(DismissDialogListener(this, dialog, follower))

                dialog.setCancelable(false)
                dialog.show()
                // The ad is loaded after show(), and the !! throws if the layout has no adFrame_
                // view.
                adsManager.loadNativeAd(it, customLayout.findViewById(R.id.adFrame_)!!, AdManager.AdLayoutType.BANNER_TYPE)
            }
        }
    }

    /**
     * The follower object is changed in place, so the adapter's item shows the new state even
     * before the write finishes.
     */
    fun updateFollowerAllowed(follower: Follower) {
        follower.isAllowed = !follower.isAllowed

        val followerRef = fireStoreRepo.fireStore.collection("REGISTERED_NUMBER")
            .document(fireStoreRepo.getRegisteredMobileNumber())
            .collection("followers")
            .document(follower.number.toString())

        // set() replaces the whole document keyed by the follower's number; the write is not
        // awaited, so the notification below is sent whatever the write's outcome.
        followerRef.set(follower).addOnCompleteListener(FollowerUpdateListener)

        // Only a switch from denied to allowed sends a notification; e.g. isAllowed true becomes
        // false, and only the write happens.
        if (follower.isAllowed) {
            // notify the follower that location sharing has started
            val targetMobileNumber = follower.number.toString()
            val title = "Location Sharing Request"
            val userName: String = preferencesManager.sharedPreferences.getString("CURRENT_USER_NAME", "") ?: ""
            // An empty name or the "Name not available" placeholder falls back to the registered
            // number, e.g. an empty name gives "<registered number> started location sharing with
            // you".
            val description = (if (userName.isNotEmpty() && userName != "Name not available") {
                userName
            } else {
                // The fallback reads the number from preferences, not from
                // fireStoreRepo.getRegisteredMobileNumber().
                preferencesManager.sharedPreferences.getString("REGISTERED_MOBILE_NUMBER", "")
            }) + " started location sharing with you"
            fireStoreRepo.notifyRegisteredNumber(
                title,
                description,
                targetMobileNumber,
                "track"
            )
        }
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

}
