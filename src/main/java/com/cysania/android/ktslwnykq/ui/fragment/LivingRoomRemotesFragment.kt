/*
 * Shows the living-room remote devices in a two-column grid and keeps the JSON list stored in MMKV
 * under "livingBrands" in step with the delete and rename clicks that RemoteDeviceGridAdapter
 * reports back. onViewCreated wires the grid and keeps the root view in views, and onResume runs
 * after it. onResume reloads the whole list from storage and chooses between the grid and the
 * empty layout. Each delete or rename edits remoteControlBeanlist in place and then writes the
 * full list back as JSON.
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

class LivingRoomRemotesFragment : Fragment(),RemoteDeviceGridAdapter.RemoteControlClickListener  {
    /**
     * Null until onResume finds stored JSON, and replaced by a freshly parsed list on every
     * resume.
     */
    var remoteControlBeanlist: MutableList<RemoteControlItem.DeviceItem>?=null
    var recyclerView:RecyclerView ?=null
    /**
     * Built with an empty list and this fragment as its click listener, so it shows no cells until
     * onResume calls setData.
     */
    var remoteControlAdapter= RemoteDeviceGridAdapter(mutableListOf(),this)
    var views:View ?= null;
    /**
     * Read again from the "position" argument on each access, 0 when no arguments are set. It goes
     * to the adapter and to the add screen as its "type" extra.
     */
    val type: Int get() = arguments?.getInt("position") ?: 0
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_appliance_remotes, container, false)
    }


    /**
     * Adapter positions are list indexes: setData adds no extra cell.
     */
    override fun onDeleteClick(device: RemoteControlItem.DeviceItem, position: Int) {
        // Any exception, such as an out-of-range position thrown by removeAt, is swallowed, so
        // nothing is written for that click.
        try {
            remoteControlBeanlist?.removeAt(position)
            remoteControlBeanlist?.let {
                remoteControlAdapter.setData(it)
            }

            // The whole list is serialized again, replacing the stored JSON. The empty layout is
            // only chosen on the next onResume, even if this delete emptied the list.
            val jsonString = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("livingBrands",jsonString)
        } catch (e: Exception) {

        }
    }

    override fun onResume() {
        super.onResume()
        // 从MMKV中获取存储的字符串
        val jsonString = MMKV.defaultMMKV().decodeString("livingBrands")
        // The anonymous TypeToken keeps the element type for Gson. This local type shadows the
        // fragment's type property inside onResume.
        val type = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        // With nothing stored under the key, the grid is hidden and the empty layout shown.
        if (jsonString==null){
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layoutEmpty)?.visibility = View.VISIBLE
            return;
        }
        remoteControlBeanlist?.clear()
        remoteControlBeanlist =   Gson().fromJson(jsonString, type)
        // A stored "[]", as written after deleting the last device, parses to an empty list and
        // also shows the empty layout.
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
     * As in delete, the list index is the adapter position.
     */
    override fun onUpdateClick(device: RemoteControlItem.DeviceItem, position: Int) {
        try {
            // The adapter is told to rebind the cell first. Then device.name is copied into the
            // list entry at the same index before the full list is saved.
            remoteControlAdapter.notifyItemChanged(position)
            remoteControlBeanlist?.get(position)?.name = device.name
            val jsonString = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("livingBrands",jsonString)
        } catch (e: Exception) {

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        view.findViewById<TextView>(R.id.btnAddRemoteMain).setOnClickListener { v ->
            openAddRemoteDevice(v)
        }
        recyclerView = view.findViewById(R.id.recyclerView);
        recyclerView?.adapter= remoteControlAdapter;
        recyclerView?.layoutManager= GridLayoutManager(activity, 2);
        // Gives the adapter the host activity and this fragment's type. requireActivity throws if
        // the fragment is not attached.
        remoteControlAdapter?.setContexts(requireActivity(),type)
        // Kept so onResume, which runs after this, can switch between the grid and the empty
        // layout through findViewById.
        views = view;
    }

    private fun openAddRemoteDevice(view: View){
        val intent = Intent(requireContext(), AddRemoteDeviceActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    companion object
}
