/*
 * Shows the saved remote devices for one tab as a two-column grid and stores them as one JSON list
 * under the MMKV key "kitchenBrands". Each onResume reads that key, parses it with Gson into
 * remoteControlBeanlist, passes it to the adapter and switches between the grid and the
 * empty-state view. The adapter's delete and edit callbacks change the in-memory list and write
 * the whole list back to the same key. The view must be created first, because the visibility
 * changes go through views.
 */
package com.cysania.android.ktslwnykq.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysania.android.barcode.R
import com.cysania.android.ktslwnykq.adapter.RemoteDeviceGridAdapter
import com.cysania.android.ktslwnykq.feature.remote.AddRemoteDeviceActivity
import com.cysania.android.barcode.model.RemoteControlItem
import com.tencent.mmkv.MMKV

class KitchenRemotesFragment : Fragment(),
    RemoteDeviceGridAdapter.RemoteControlClickListener {
    /**
     * Root view kept from onViewCreated; until that runs, onResume's lookups through it do
     * nothing.
     */
    var views: View? = null
    var recyclerView: RecyclerView? = null
    var remoteControlAdapter: RemoteDeviceGridAdapter
    var remoteControlBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    /**
     * Read from the "position" argument on every access, or 0 when there are no arguments.
     */
    val type: Int get() = arguments?.getInt("position") ?: 0

    init {
        // Built once with an empty list, so the same adapter is reattached whenever the view is
        // recreated.
        this.remoteControlAdapter = RemoteDeviceGridAdapter(ArrayList(), this)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_classroom_controller, container, false)
    }

    /**
     * Example: with three stored devices, deleting position 1 leaves two, the grid gets those two
     * and a two-element JSON array replaces the stored value.
     */
    override fun onDeleteClick(device: RemoteControlItem.DeviceItem, position: Int) {
        try {
            if (remoteControlBeanlist != null) {
                // The adapter shows no extra cell, so the adapter position is the list index.
                remoteControlBeanlist?.removeAt(position)
            }

            if (remoteControlBeanlist != null) {
                remoteControlAdapter.setData(remoteControlBeanlist!!)
            }

            // The whole list is written back, so storage matches what the grid shows.
            val toJson = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("kitchenBrands", (toJson))

        } catch (e: Exception) {
        }

    }

    override fun onResume() {
        super.onResume()
        // Null when the key was never written; the empty state is then shown and the adapter is
        // left unchanged.
        val json: String? = MMKV.defaultMMKV().decodeString("kitchenBrands")
        // The TypeToken keeps the element type, so Gson builds DeviceItem objects rather than
        // generic maps.
        val listType = object : TypeToken<List<RemoteControlItem.DeviceItem?>?>() {}.getType()

        if (json == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layoutNoData)?.visibility = View.VISIBLE
        } else {
            remoteControlBeanlist?.clear()
            // Replaces the field, so later delete and edit callbacks work on this freshly read
            // list.
            remoteControlBeanlist = Gson().fromJson(json, listType)
            // An empty stored array hides the grid, but the adapter keeps whatever it was last
            // given.
            if (remoteControlBeanlist?.isEmpty() == true) {
                views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
                views?.findViewById<View>(R.id.layoutNoData)?.visibility = View.VISIBLE
            } else {
                views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
                views?.findViewById<View>(R.id.layoutNoData)?.visibility = View.GONE
                remoteControlBeanlist?.let {    remoteControlAdapter.setData(it) }
            }
        }
    }

    /**
     * Only the name is copied from the edited device into the list entry before the list is saved
     * again.
     */
    override fun onUpdateClick(device: RemoteControlItem.DeviceItem, position: Int) {
        try {
            // 更新适配器中指定位置的数据
            remoteControlAdapter.notifyItemChanged(position)
            // 更新本地数据列表
            remoteControlBeanlist?.get(position)?.name = device.name
            val toJson = Gson().toJson(remoteControlBeanlist)
            com.tencent.mmkv.MMKV.defaultMMKV().encode("kitchenBrands", (toJson))
        } catch (e: Exception) {
        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val tvAddRemotes = view.findViewById<TextView>(R.id.tvAddRemotes)
        tvAddRemotes.setOnClickListener { v -> onAddDeviceClick(v) }
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.adapter = remoteControlAdapter
        // Two cells per row.
        recyclerView?.layoutManager = GridLayoutManager(getActivity(), 2)
        remoteControlAdapter.setContexts(requireActivity(), type)
        // Kept after the grid is wired; onResume, which runs after this, uses it.
        views = view
    }

    /**
     * Nothing is saved here; on return, onResume reads storage again and the grid shows any
     * change.
     */
    private fun onAddDeviceClick(v: View) {
        val intent = Intent(requireContext(), AddRemoteDeviceActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }


    companion object


}
