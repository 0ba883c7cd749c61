/*
 * Lists the office remote devices in a single-column list and keeps the JSON list stored in MMKV
 * under "officeBrands" in step with delete and rename clicks from RemoteDeviceGridAdapter.
 * onViewCreated sets up the list and stores the root view. onResume then reparses the stored JSON
 * and shows either the list or the empty layout. Delete and rename change remoteControlBeanlist by
 * index and save the complete list again, so the adapter positions must match list indexes.
 */
package com.cysania.android.ktslwnykq.ui.fragment

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysania.android.barcode.R
import com.cysania.android.ktslwnykq.adapter.RemoteDeviceGridAdapter
import com.cysania.android.ktslwnykq.feature.remote.AddRemoteDeviceActivity
import com.cysania.android.barcode.model.RemoteControlItem
import com.tencent.mmkv.MMKV

class OfficeRemotesFragment : Fragment(), RemoteDeviceGridAdapter.RemoteControlClickListener {

    /**
     * Stays null until onResume parses stored JSON. Each resume swaps in a newly parsed list.
     */
    var remoteControlBeanlist: MutableList<RemoteControlItem.DeviceItem>?=null
    var recyclerView: RecyclerView ?=null
    /**
     * Starts empty with this fragment as listener. Rows come only from setData calls in onResume
     * and onDeleteClick.
     */
    var remoteControlAdapter= RemoteDeviceGridAdapter(mutableListOf(),this)
    var views:View ?= null;
    /**
     * Taken from the "position" argument on every read, 0 without arguments. It is shared with the
     * adapter and the add screen.
     */
    val type: Int get() = arguments?.getInt("position") ?: 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appliance_remotes, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.btnAddRemoteMain).setOnClickListener { v ->
            openAddRemoteDevice(v)
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView?.adapter= remoteControlAdapter;
        // Unlike the living-room grid, a plain vertical list with one device per row.
        recyclerView?.layoutManager= LinearLayoutManager(activity);
        // Must follow the adapter assignment so the adapter has the activity and type before any
        // binding. requireActivity throws when detached.
        remoteControlAdapter?.setContexts(requireActivity(),type)
        // Stored for onResume's visibility switches, which silently do nothing while this is null.
        views = view;
    }
    /**
     * List index is the adapter position: setData adds no extra cell.
     */
    override fun onDeleteClick(device: RemoteControlItem.DeviceItem, position: Int) {
        // Exceptions, e.g. IndexOutOfBounds from removeAt with a stale position, are caught and
        // ignored, leaving storage unchanged.
        try {
            remoteControlBeanlist?.removeAt(position)
            remoteControlBeanlist?.let {
                remoteControlAdapter.setData(it)
            }

            // Writes the full remaining list as JSON, so removing the last device stores "[]". The
            // empty layout appears only at the next onResume.
            val jsonString = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("officeBrands",jsonString)
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        val jsonString = MMKV.defaultMMKV().decodeString("officeBrands")
        // The anonymous subclass lets Gson see the element type List<DeviceItem>. This local name
        // hides the fragment's type property here.
        val type = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        // A missing key hides the list and shows the empty layout without touching
        // remoteControlBeanlist.
        if (jsonString==null){
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layoutEmpty)?.visibility = View.VISIBLE
            return;
        }
        remoteControlBeanlist?.clear()
        remoteControlBeanlist =  Gson().fromJson(jsonString, type)
        // An empty parsed list, such as from "[]", also shows the empty layout and skips setData.
        if(remoteControlBeanlist?.isEmpty() == true){
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layoutEmpty)?.visibility = View.VISIBLE
            return
        }
        views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
        views?.findViewById<View>(R.id.layoutEmpty)?.visibility = View.GONE
        remoteControlBeanlist?.let {
            remoteControlAdapter.setData(it)
        }
    }

    /**
     * Renames the list entry at position, then writes the whole list back under
     * "officeBrands".
     */
    override fun onUpdateClick(device: RemoteControlItem.DeviceItem, position: Int) {
        try {
            // Rebinding is requested before the name is copied. A bad position throws at
            // notifyItemChanged or get and is swallowed.
            remoteControlAdapter.notifyItemChanged(position)
            remoteControlBeanlist?.get(position)?.name = device.name
            val jsonString = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("officeBrands",jsonString)
        } catch (e: Exception) {

        }
    }

    private fun openAddRemoteDevice(view: View){
        val intent = Intent(requireContext(), AddRemoteDeviceActivity::class.java)
        // The add screen receives this fragment's argument value as "type".
        intent.putExtra("type", type)
        startActivity(intent)
    }

    companion object
}
