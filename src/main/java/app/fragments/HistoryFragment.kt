/*
 * Lists stored history entries in a RecyclerView under a toolbar, with a banner ad below.
 * onCreateView builds a HistoryBinding from the required views. onViewCreated sets the title and
 * icon listeners and attaches a new HistoryAdapter. It then observes a HistoryLiveData built from
 * the DAO, its database's query executor and a raw query over the history table, with a
 * HistoryObserver holding this fragment receiving the results. Observation is tied to
 * viewLifecycleOwner, so it ends with each view and starts again in the next onViewCreated.
 */
package app.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.room.RoomSQLiteQuery
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.manager.AdManager
import app.database.dao.HistoryDaoImpl
import app.database.dao.HistoryInserter
import app.database.dao.HistoryLiveData
import app.main.core.binding.HistoryBinding
import app.ui.adapter.HistoryAdapter
import com.apptech.family.locator.R
import com.google.android.gms.ads.AdView
import com.ss.baseApp.ui.activities.MainActivity
import dagger.android.support.DaggerFragment

class HistoryFragment : DaggerFragment() {

    var _binding: HistoryBinding? = null
    /**
     * Declared as HistoryInserter but cast to HistoryDaoImpl in onViewCreated, so the instance
     * supplied must be that implementation.
     */
    lateinit var historyDao: HistoryInserter
    lateinit var historyAdapter: HistoryAdapter
    lateinit var adsManager: AdManager

    /**
     * Throws if read before onCreateView or after onDestroyView.
     */
    val binding get() = _binding!!

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.fragment_history, container, false)
        // every child view of the layout is required
        val adView = view.findViewById<AdView>(R.id.adView)
            ?: throw NullPointerException("Missing required view with ID: adView")
        val customToolbar = view.findViewById<ConstraintLayout>(R.id.custom_toolbar)
            ?: throw NullPointerException("Missing required view with ID: customToolbar")
        val drawerIcon = view.findViewById<ImageView>(R.id.drawer_icon)
            ?: throw NullPointerException("Missing required view with ID: drawerIcon")
        val emptyView = view.findViewById<LinearLayout>(R.id.empty_view)
            ?: throw NullPointerException("Missing required view with ID: emptyView")
        val historyRecyclerView = view.findViewById<RecyclerView>(R.id.history_recycler_view)
            ?: throw NullPointerException("Missing required view with ID: historyRecyclerView")
        val premiumIcon = view.findViewById<ImageView>(R.id.premium_icon)
            ?: throw NullPointerException("Missing required view with ID: premiumIcon")
        val titleBarTitle = view.findViewById<TextView>(R.id.title_bar_title)
            ?: throw NullPointerException("Missing required view with ID: titleBarTitle")
        // The cast requires the layout root to be a ConstraintLayout, otherwise it throws
        // ClassCastException.
        _binding = HistoryBinding(
            view as ConstraintLayout,
            adView,
            customToolbar,
            drawerIcon,
            emptyView,
            historyRecyclerView,
            premiumIcon,
            titleBarTitle
        )
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Throws ClassCastException if the hosting activity is not a MainActivity.
        val mainActivity = activity as MainActivity
        binding.titleBarTitle.text = getString(R.string.history)
        // 0 marks the premium icon and 1 the drawer icon for the shared listener class.
        binding.premiumIcon.setOnClickListener(HistoryClickListener(0, mainActivity))
        binding.drawerIcon.setOnClickListener(HistoryClickListener(1, mainActivity))
        // A fresh adapter is made for each view, replacing the one from any earlier view.
        historyAdapter = HistoryAdapter()

        binding.historyRecyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            adapter = historyAdapter
        }


        // Throws ClassCastException if historyDao is any other HistoryInserter.
        val historyDaoImpl = historyDao as HistoryDaoImpl
        // acquire takes the SQL text and its number of bound arguments, which is 0 here because
        // the query has no placeholders.
        val query = RoomSQLiteQuery.acquire("select * from history", 0)
        // With viewLifecycleOwner, LiveData stops delivering to HistoryObserver once the view is
        // destroyed, so it does not reach the binding after onDestroyView clears it.
        HistoryLiveData(historyDaoImpl, historyDaoImpl.database.queryExecutor, query).liveData.observe(
            viewLifecycleOwner, HistoryObserver(this)
        )
        adsManager.loadBannerAd(binding.adView)
    }

    override fun onDestroy() {
        _binding = null
        super.onDestroy()
    }

    override fun onDestroyView() {
        _binding = null
        super.onDestroyView()
    }

}
