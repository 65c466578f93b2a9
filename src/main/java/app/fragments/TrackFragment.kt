/*
 * Shows the numbers this user follows, read live from Firestore, and offers ways to invite people
 * and open tracking. onCreateView builds a nullable TrackBinding. onViewCreated wires the toolbar
 * and the invite button, then attaches a FollowingAdapter whose location, track and delete
 * callbacks are each handlers built around this fragment. It then starts two Firestore reads keyed
 * by the registered mobile number. The following subcollection is watched by a snapshot listener
 * whose registration is kept so onDestroyView can remove it. The UNREGISTERED_NUMBERS document is
 * read once, and its result goes to a RegisteredCheckListener on the main thread. The companion
 * helpers start InviteActivity and TrackActivity from a given fragment.
 */
package app.fragments

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.main.core.binding.TrackBinding
import app.location.sharing.FirestoreRepository
import app.location.sharing.FollowingListener
import app.location.sharing.RegisteredCheckListener
import com.google.firebase.firestore.ListenerRegistration
import app.ui.adapter.FollowingAdapter
import com.apptech.family.locator.R
import com.ss.baseApp.ui.activities.ContactsActivity
import com.ss.baseApp.ui.activities.InviteActivity
import com.ss.baseApp.ui.activities.MainActivity
import com.ss.baseApp.ui.activities.TrackActivity
import com.google.android.gms.tasks.TaskExecutors
import dagger.android.support.DaggerFragment

class TrackFragment : DaggerFragment() {

    /**
     * Unlike the other fragments, this is nullable. Every access uses ?., so calls after
     * onDestroyView are skipped instead of throwing.
     */
    @JvmField var binding: TrackBinding? = null
    /**
     * Recreated in each onViewCreated, along with the three handlers set on it.
     */
    lateinit var adapter: FollowingAdapter
    /**
     * Kept only so onDestroyView can stop the following snapshot listener; it is null before the
     * first onViewCreated.
     */
    var followingRegistration: ListenerRegistration? = null
    lateinit var fireStoreRepo: FirestoreRepository
    lateinit var adsManager: AdManager


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the fragment's own layoutInflater property, not the inflater parameter.
        val view = layoutInflater.inflate(R.layout.fragment_track, container, false)
        // every child view of the layout is required
        val adFrame = view.findViewById<FrameLayout>(R.id.adFrame)
            ?: throw NullPointerException("Missing required view with ID: adFrame")
        val customToolbar = view.findViewById<ConstraintLayout>(R.id.custom_toolbar)
            ?: throw NullPointerException("Missing required view with ID: customToolbar")
        val drawerIcon = view.findViewById<ImageView>(R.id.drawer_icon)
            ?: throw NullPointerException("Missing required view with ID: drawerIcon")
        val emptyView = view.findViewById<LinearLayout>(R.id.empty_view)
            ?: throw NullPointerException("Missing required view with ID: emptyView")
        val invitePeopleButton = view.findViewById<Button>(R.id.invite_people_button)
            ?: throw NullPointerException("Missing required view with ID: invitePeopleButton")
        val linearLayout = view.findViewById<LinearLayout>(R.id.linearLayout)
            ?: throw NullPointerException("Missing required view with ID: linearLayout")
        val premiumIcon = view.findViewById<ImageView>(R.id.premium_icon)
            ?: throw NullPointerException("Missing required view with ID: premiumIcon")
        val progressBar = view.findViewById<ProgressBar>(R.id.progress_bar)
            ?: throw NullPointerException("Missing required view with ID: progressBar")
        val titleBarTitle = view.findViewById<TextView>(R.id.title_bar_title)
            ?: throw NullPointerException("Missing required view with ID: titleBarTitle")
        val trackRecyclerView = view.findViewById<RecyclerView>(R.id.track_recycler_view)
            ?: throw NullPointerException("Missing required view with ID: trackRecyclerView")
        // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        binding = TrackBinding(
            view as ConstraintLayout,
            adFrame,
            customToolbar,
            drawerIcon,
            emptyView,
            invitePeopleButton,
            linearLayout,
            premiumIcon,
            progressBar,
            titleBarTitle,
            trackRecyclerView
        )
        // This is never null here, because binding was assigned just above.
        return binding?.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The extra tells ContactsActivity which screen opened it, using the value
        // "track_fragment".
        binding?.invitePeopleButton?.setOnClickListener {
            val intent = Intent(activity, ContactsActivity::class.java)
            intent.putExtra(
                "contact_activity_extra_key",
                "track_fragment"
            )
            startActivity(intent)
        }

        // Throws ClassCastException if the hosting activity is not a MainActivity.
        val mainActivity = activity as MainActivity
        binding?.titleBarTitle?.text = getString(R.string.track_number)
        // 0 marks the premium icon and 1 the drawer icon for the shared listener class.
        binding?.premiumIcon?.setOnClickListener(
            TrackClickListener(
                0,
                mainActivity
            )
        )
        binding?.drawerIcon?.setOnClickListener(
            TrackClickListener(1, mainActivity)
        )
        // A fresh adapter is made for each view; the three callbacks set below each receive this
        // fragment.
        adapter = FollowingAdapter()
        binding?.trackRecyclerView?.layoutManager = LinearLayoutManager(context)
        binding?.trackRecyclerView?.adapter = adapter
        adapter.onViewLocationClick =
            FollowingNumberHandler(
                this
            )

        adapter.onTrackClick =
            FollowingCheckHandler(
                this
            )

        adapter.onDeleteClick =
            DeleteDialogHandler(
                this
            )


        //getting following numbers from firestore DB
        followingRegistration = fireStoreRepo
            .fireStore
            .collection("REGISTERED_NUMBER")
            .document(
                fireStoreRepo.getRegisteredMobileNumber()
            ).collection("following")
            .addSnapshotListener(
                FollowingListener(
                    fireStoreRepo,
                    FollowingsListObserver(this)
                )
            )

        // get() reads the document once. Unlike the following listener, it gets no later updates
        // and leaves nothing for onDestroyView to remove.
        val unregisteredTask = fireStoreRepo
            .fireStore
            .collection("UNREGISTERED_NUMBERS")
            .document(
                fireStoreRepo.getRegisteredMobileNumber()
            )
            .get()
        // TaskExecutors.MAIN_THREAD runs the completion listener on the main thread, and it fires
        // on both success and failure.
        unregisteredTask.addOnCompleteListener(
            TaskExecutors.MAIN_THREAD,
            RegisteredCheckListener<Any>(
                FollowRequestsCallback(
                    this
                )
            )
        )
        // If the binding has been cleared, no ad is loaded.
        adsManager.loadNativeAd(requireContext(), binding?.adFrame ?: return, AdManager.AdLayoutType.MINI_TYPE)
    }

    override fun onDestroy() {
        binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        // onViewCreated listens again for the next view.
        followingRegistration?.remove()
        binding = null
        super.onDestroyView()
    }

    companion object {
        /**
         * Starts InviteActivity with no extras, using the fragment's activity as the Intent
         * context.
         */
        @JvmStatic fun openInviteScreen(fragment: TrackFragment) {
            fragment.startActivity(
                Intent(fragment.activity, InviteActivity::class.java)
            )
        }

        /**
         * The chosen number is passed to TrackActivity as a string extra under the key
         * "track_extra_key".
         */
        @JvmStatic fun openTrackScreen(fragment: TrackFragment, number: String) {
            val intent = Intent(fragment.activity, TrackActivity::class.java)
            intent.putExtra("track_extra_key", number)
            fragment.startActivity(intent)
        }

    }

}
