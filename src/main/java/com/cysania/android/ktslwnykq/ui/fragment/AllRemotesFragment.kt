/*
 * Shows every saved remote device in a two-column grid and keeps five group lists in MMKV in step
 * with it. Each group is a JSON array under its own key, chosen by a device's liveType: 1
 * masterBrands, 2 kitchenBrands, 3 livingBrands, 4 officeBrands, 5 classroomBrands. onResume
 * reloads all five groups and flattens them into remoteControlBeanlist, which the adapter shows.
 * The adapter's delete and update callbacks change that combined list by position, then change the
 * matching group list and rewrite only that group's key. onViewCreated runs before onResume, so
 * the grid and the cached root view are in place when onResume sets visibility.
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

class AllRemotesFragment : Fragment(), RemoteDeviceGridAdapter.RemoteControlClickListener {
    /**
     * Read from the "position" argument and 0 when no arguments are set; it is passed both to
     * AddRemoteDeviceActivity and to the adapter.
     */
    val type: Int get() = arguments?.getInt("position") ?: 0
    var recyclerView: RecyclerView? = null
    var remoteControlAdapter = RemoteDeviceGridAdapter(ArrayList(), this)
    /**
     * The combined list in the order of the grid, built fresh on each onResume from the five group
     * lists.
     */
    var remoteControlBeanlist: MutableList<RemoteControlItem.DeviceItem>? = ArrayList()
    /**
     * Each group list stays null until its key has been read once, so the safe calls in the
     * callbacks then skip that group.
     */
    var masterBrandsBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    var kitchenBrandsBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    var livingBrandsBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    var officeBrandsBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    var classroomBrandsBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    /**
     * The fragment's root view, cached in onViewCreated so that onResume can switch between the
     * grid and layout_empty.
     */
    var views: View? = null

    companion object {}

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.fragment_all_remotes, container, false)
    }

    /**
     * Sends the fragment's type as the "type" extra; new devices come back through MMKV and show
     * up on the next onResume.
     */
    private fun onAddRemoteClick(view: View) {
        val intent = Intent(requireContext(), AddRemoteDeviceActivity::class.java)
        intent.putExtra("type", type)
        startActivity(intent)
    }

    override fun onDeleteClick(device: RemoteControlItem.DeviceItem, position: Int) {
        // Any exception, such as a position outside the list, ends the method silently, and the
        // steps already done stay done.
        try {
            // The adapter shows no extra cell, so the adapter position is the list index.
            remoteControlBeanlist?.removeAt(position)
            // Example: kitchen [A, B] and master [C] give the grid [A, B, C]; deleting position 2
            // drops C here, then the liveType 1 branch removes C from master and saves "[]".
            remoteControlBeanlist?.let { remoteControlAdapter.setData(it) }
            if (device.liveType == 1) {
                masterBrandsBeanlist?.remove(device)
                // If this group was never loaded, Gson writes the text "null"; on the next load
                // that decodes to null and listOfNotNull drops it.
                val json = Gson().toJson(masterBrandsBeanlist)
                MMKV.defaultMMKV().encode("masterBrands", json)
            }
            if (device.liveType == 2) {
                kitchenBrandsBeanlist?.remove(device)
                val json = Gson().toJson(kitchenBrandsBeanlist)
                MMKV.defaultMMKV().encode("kitchenBrands", json)
            }
            if (device.liveType == 3) {
                livingBrandsBeanlist?.remove(device)
                val json = Gson().toJson(livingBrandsBeanlist)
                MMKV.defaultMMKV().encode("livingBrands", json)
            }
            if (device.liveType == 4) {
                officeBrandsBeanlist?.remove(device)
                val json = Gson().toJson(officeBrandsBeanlist)
                MMKV.defaultMMKV().encode("officeBrands", json)
            }
            if (device.liveType == 5) {
                classroomBrandsBeanlist?.remove(device)
                val json = Gson().toJson(classroomBrandsBeanlist)
                MMKV.defaultMMKV().encode("classroomBrands", json)
            }
        } catch (e: Exception) {
        }
    }

    override fun onResume() {
        super.onResume()
        // The list is cleared first, so repeated resumes do not stack copies of the same devices.
        remoteControlBeanlist?.clear()
        //初始化 卡片 数据
        val json1 = MMKV.defaultMMKV().decodeString("kitchenBrands")
        // The TypeToken keeps the generic List type that Gson needs to build DeviceItem elements.
        val listType = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type

        // A missing key shows the empty view at once, but the check after the merge decides what
        // is finally shown.
        if (json1 == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
        } else {
            kitchenBrandsBeanlist?.clear()
            // The group field now points to a new list, so the list cleared just above is no
            // longer referenced here.
            kitchenBrandsBeanlist = Gson().fromJson(json1, listType)
        }

        val json2 = MMKV.defaultMMKV().decodeString("masterBrands")
        val listType2 = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        if (json2 == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
        } else {
            masterBrandsBeanlist?.clear()
            masterBrandsBeanlist = Gson().fromJson(json2, listType2)
        }
        val json3 = MMKV.defaultMMKV().decodeString("livingBrands")
        val listType3 = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        if (json3 == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
        } else {
            livingBrandsBeanlist?.clear()
            livingBrandsBeanlist = Gson().fromJson(json3, listType3)
        }
        val json4 = MMKV.defaultMMKV().decodeString("officeBrands")
        val listType4 = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        if (json4 == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
        } else {
            officeBrandsBeanlist?.clear()
            officeBrandsBeanlist = Gson().fromJson(json4, listType4)
        }
        val json5 = MMKV.defaultMMKV().decodeString("classroomBrands")
        val listType5 = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        if (json5 == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
        } else {
            classroomBrandsBeanlist?.clear()
            classroomBrandsBeanlist = Gson().fromJson(json5, listType5)
        }


        // The order is kitchen, master, living, office, classroom, so grid positions follow
        // liveType 2, 1, 3, 4, 5 and not the numeric order.
        val lists= listOfNotNull(kitchenBrandsBeanlist,masterBrandsBeanlist,livingBrandsBeanlist,officeBrandsBeanlist,classroomBrandsBeanlist)

        remoteControlBeanlist?.addAll(lists.flatten())

        // The empty view shows only when all loaded groups together hold no device.
        if (remoteControlBeanlist?.isEmpty() == true) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.VISIBLE
        } else {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            views?.findViewById<View>(R.id.layout_empty)?.visibility = View.GONE

            remoteControlBeanlist?.let { remoteControlAdapter.setData(it) }
        }
    }

    override fun onUpdateClick(device: RemoteControlItem.DeviceItem, position: Int) {
        try {
            // The position indexes remoteControlBeanlist directly, as in onDeleteClick.
            remoteControlAdapter.notifyItemChanged(position)
            // As in delete, the adapter position is the list index.
            remoteControlBeanlist?.get(position)?.name = device.name
            if (device.liveType == 1) {
                // replaceById appends the device when it is not found, so an update can add a new
                // entry to the group.
                masterBrandsBeanlist?.let { replaceById(device.id, device, it) }
                // Only the group that matches liveType is rewritten; a liveType outside 1 to 5
                // changes the grid name but saves nothing.
                val json = Gson().toJson(masterBrandsBeanlist)
                MMKV.defaultMMKV().encode("masterBrands", json)
            }
            if (device.liveType == 2) {
                kitchenBrandsBeanlist?.let { replaceById(device.id, device, it) }
                val json = Gson().toJson(kitchenBrandsBeanlist)
                MMKV.defaultMMKV().encode("kitchenBrands", json)
            }
            if (device.liveType == 3) {
                livingBrandsBeanlist?.let { replaceById(device.id, device, it) }
                val json = Gson().toJson(livingBrandsBeanlist)
                MMKV.defaultMMKV().encode("livingBrands", json)
            }
            if (device.liveType == 4) {
                officeBrandsBeanlist?.let { replaceById(device.id, device, it) }
                val json = Gson().toJson(officeBrandsBeanlist)
                MMKV.defaultMMKV().encode("officeBrands", json)
            }
            if (device.liveType == 5) {
                classroomBrandsBeanlist?.let { replaceById(device.id, device, it) }
                val json = Gson().toJson(classroomBrandsBeanlist)
                MMKV.defaultMMKV().encode("classroomBrands", json)
            }
        } catch (e: Exception) {

        }
    }


    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The add button opens AddRemoteDeviceActivity through onAddRemoteClick.
        view.findViewById<TextView>(R.id.btn_add_remote).setOnClickListener { onAddRemoteClick(it) }

        // --- RecyclerView Setup ---
        recyclerView = view.findViewById(R.id.recyclerView)
        recyclerView?.adapter = remoteControlAdapter

        // Two columns; with the grid [A, B, C], A and B share the first row and C starts the
        // second.
        recyclerView?.layoutManager = GridLayoutManager(activity, 2)
        // The adapter gets the activity and the same type that is sent with new-device requests.
        remoteControlAdapter.setContexts(requireActivity(), type)
        // Cached here, before onResume runs, which reads it.
        views = view

    }

    /**
     * Replaces the element that is newItem itself (the lists share the loaded items; the saved
     * records carry no id, so every id is 0 and cannot tell them apart), otherwise appends
     * newItem. An empty list always gets newItem appended.
     */
    fun replaceById(
        id: Int,
        newItem: RemoteControlItem.DeviceItem,
        mutableList: MutableList<RemoteControlItem.DeviceItem>
    ) {
        // 简单线性查找
        val index = mutableList.indexOfFirst { item -> item === newItem }
        // Example: in [A, B], passing B finds index 1 and puts B back in place; passing D finds
        // nothing and gives [A, B, D].
        if (index >= 0) {
            mutableList[index] = newItem       // 只替换对应 id 的项
        } else {
            mutableList.add(newItem)           // 找不到就追加
        }
    }
}
