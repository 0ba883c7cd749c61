/*
 * Shows the saved remote devices in a two-column grid and keeps them in MMKV as one Gson JSON list
 * under the key "masterBrands". onViewCreated wires the adapter and the buttons. Every onResume
 * re-reads the stored JSON and replaces remoteControlBeanlist, so storage, not memory, holds the
 * list between visits. The adapter callbacks (delete, rename) and the select-mode bottom bar all
 * edit that list, push it back into the adapter with setData and re-encode it under the same key.
 * Select mode runs enterSelectMode, then onDeleteSelectedClick, showDeleteDialog and
 * confirmDelete, or else cancelSelectMode, which resets the same flags that confirmDelete resets.
 */
package com.cysania.android.ktslwnykq.ui.fragment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ads.AdManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.cysania.android.barcode.R
import com.cysania.android.ktslwnykq.adapter.RemoteDeviceGridAdapter
import com.cysania.android.barcode.model.RemoteControlItem
import com.cysania.android.barcode.model.RemoteRefreshEvent
import com.tencent.mmkv.MMKV
import com.weikaiyun.fragmentation.SupportFragment
import org.greenrobot.eventbus.EventBus

class BedroomRemotesFragment : SupportFragment(), RemoteDeviceGridAdapter.RemoteControlClickListener {
    /**
     * Read from the arguments when used; the later type in onResume is a separate local.
     */
    val type: Int get() = arguments?.getInt("position") ?: 0
    var recyclerView: RecyclerView? = null
    /**
     * Created with an empty list and this fragment as its click listener, so the grid stays blank
     * until onResume finds stored data.
     */
    var remoteControlAdapter: RemoteDeviceGridAdapter = RemoteDeviceGridAdapter(ArrayList(), this)
    /**
     * Null until onResume decodes stored JSON; every method that edits it checks for null first or
     * uses safe calls.
     */
    var remoteControlBeanlist: MutableList<RemoteControlItem.DeviceItem>? = null
    var tv_add: TextView? = null
    var views: View? = null

    /**
     * Value the next toggleSelectAll passes to the adapter; true means the next tap selects all.
     */
    var SelectAllMode = true

    /**
     * Reused buffer of the checked items, rebuilt by each onDeleteSelectedClick and read by
     * showDeleteDialog and confirmDelete.
     */
    var selectlist: MutableList<RemoteControlItem.DeviceItem>? = ArrayList()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_bedroom, container, false)
    }

    override fun onDeleteClick(device: RemoteControlItem.DeviceItem, position: Int) {
        // Any exception, for example from an out-of-range position, is swallowed, and then nothing
        // is re-saved.
        try {
            // The adapter shows no extra cell, so the adapter position is the list index.
            remoteControlBeanlist?.removeAt(position)
            remoteControlBeanlist?.let { remoteControlAdapter.setData(it)}
            // The whole list is re-serialised and overwrites the stored value, so storage matches
            // what the grid shows.
            val json = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("masterBrands", json)

        }catch (e:Exception){

        }
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        // An interstitial is requested each time the fragment becomes visible again, not when it
        // is hidden.
        if (!hidden) {
            AdManager.loadInterstitial(requireActivity())
        }
    }

    override fun onResume() {
        super.onResume()
        val json = MMKV.defaultMMKV().decodeString("masterBrands")
        val type = object : TypeToken<List<RemoteControlItem.DeviceItem>>() {}.type
        // No stored key yet: only the empty panel ll2 is shown, and the method returns before
        // touching the list or the adapter.
        if (json == null) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.ll2)?.visibility = View.VISIBLE
            return
        }
        // Clearing the old list before reassigning empties any list the adapter still holds a
        // reference to, until setData supplies the new one.
        remoteControlBeanlist?.clear()
        remoteControlBeanlist = Gson().fromJson<MutableList<RemoteControlItem.DeviceItem>>(json, type)
        // A stored empty array, such as "[]" after every device was deleted, shows ll2 and also
        // hides iv_more.
        if (remoteControlBeanlist?.isEmpty() == true) {
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.GONE
            views?.findViewById<View>(R.id.ll2)?.visibility = View.VISIBLE
            views?.findViewById<ImageView>(R.id.iv_more)?.visibility = View.GONE
        }else{
            views?.findViewById<RecyclerView>(R.id.recyclerView)?.visibility = View.VISIBLE
            views?.findViewById<View>(R.id.ll2)?.visibility = View.GONE
            views?.findViewById<ImageView>(R.id.iv_more)?.visibility = View.VISIBLE
            remoteControlBeanlist?.let { remoteControlAdapter.setData(it) }
        }
    }

    override fun onUpdateClick(device: RemoteControlItem.DeviceItem, position: Int) {
        try {
            // The position is used both for the adapter and as the list index; the name is copied
            // in after the refresh is requested.
            remoteControlAdapter.notifyItemChanged(position)
            remoteControlBeanlist?.get(position)?.name = device.name
            val json = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("masterBrands", json)
        }catch (e:Exception){

        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // views is stored after this setup, and onResume reads it later to switch between the grid
        // and the empty panel.
        recyclerView = view.findViewById(R.id.recyclerView)
        tv_add = view.findViewById(R.id.tv_add)
        recyclerView?.adapter = remoteControlAdapter
        recyclerView?.layoutManager = GridLayoutManager(requireActivity(), 2)

        // The adapter gets the position argument read through type, which is 0 when the argument
        // is absent.
        remoteControlAdapter.setContexts(requireActivity(), type)
        views = view
        val adContainer = views?.findViewById<FrameLayout>(R.id.adContainer)
        AdManager.loadNativeAd(requireActivity(), adContainer)
        // iv_more, ll_qx, ll_delete and ll_cancle each get a SelectModeClickListener on this
        // fragment with a distinct code from 0 to 3.
        views?.findViewById<ImageView>(R.id.iv_more)?.setOnClickListener(SelectModeClickListener(this, 0))
        tv_add?.setOnClickListener(AddDeviceClickListener())


        views?.findViewById<LinearLayout>(R.id.ll_qx)?.setOnClickListener(SelectModeClickListener(this, 1))
        views?.findViewById<LinearLayout>(R.id.ll_delete)?.setOnClickListener(SelectModeClickListener(this, 2))
        views?.findViewById<LinearLayout>(R.id.ll_cancle)?.setOnClickListener(SelectModeClickListener(this, 3))
    }




    fun enterSelectMode(view:View) {
        // Only the adapter flag and the bottom bar change; the list and storage stay as they are
        // until a delete is confirmed.
        remoteControlAdapter.isSelectMode = true
        views?.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.VISIBLE
    }

    fun onDeleteSelectedClick(view:View) {
        if (remoteControlBeanlist == null) {
            return
        }
        selectlist?.clear()
        // Collects every item whose isSelect is set; with a list of 4 where 2 are checked,
        // selectlist ends with those 2 and the dialog opens.
        for (beanData in remoteControlBeanlist!!) {
            if (beanData != null) {
                if (beanData.isSelect) { beanData.let { selectlist?.add(it) } }
            }
        }
        // With nothing checked, a toast is shown and no dialog opens.
        if (selectlist?.size == 0) {
                Toast.makeText(requireContext(), "请先选择要删除的遥控器", Toast.LENGTH_SHORT).show()
        }else{
            showDeleteDialog()
        }
    }
    fun showDeleteDialog() {
        val builder = Dialog(requireContext())
        builder.setContentView(R.layout.remote_delete_dialog)
        val window = builder.window
        window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        // Sizes are compared, not contents: 3 selected out of 3 picks the delete-all hint, and 2
        // of 3 picks the other one.
        if (selectlist?.size == remoteControlBeanlist?.size) {
            builder.findViewById<TextView>(R.id.tv_hint).text = "确定要删除全部添加设备吗？删除后如需要可重新添加。"
        }else{
            builder.findViewById<TextView>(R.id.tv_hint).text = "确定要删除添加设备吗？删除后如需要可重新添加。"
        }
        builder.window?.setBackgroundDrawableResource(android.R.color.transparent)
        builder.show()
        // Going by the code, the view tv_cancle only dismisses the dialog, and tv_ok runs
        // confirmDelete.
        val confirm = builder.findViewById<TextView>(R.id.tv_cancle)
        val cancel= builder.findViewById<TextView>(R.id.tv_ok)
        confirm.setOnClickListener {
            builder.dismiss()
        }

        cancel.setOnClickListener {
                confirmDelete(builder)
        }
    }
    fun cancelSelectMode(view:View) {
        remoteControlAdapter.isSelectMode = false
        // Clears the adapter's selection state and resets the toggle, so the next select-all tap
        // selects everything.
        remoteControlAdapter.setSelectAllMode(false)
        SelectAllMode = true
        views?.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.GONE

    }
    private fun confirmDelete( builder: Dialog?) {
        try {
            // removeAll drops every element equal to one in selectlist; the adapter and storage
            // then get the shortened list.
            remoteControlBeanlist?.let {remoteControlBeanlist!!.removeAll(selectlist!!)}
            remoteControlBeanlist?.let { remoteControlAdapter.setData(it) }
            val json = Gson().toJson(remoteControlBeanlist)
            MMKV.defaultMMKV().encode("masterBrands", json)
            // Leaves select mode the same way cancelSelectMode does.
            remoteControlAdapter.isSelectMode = false
            remoteControlAdapter.setSelectAllMode(false)
            SelectAllMode = true
            views?.findViewById<LinearLayout>(R.id.ll_bottom)?.visibility = View.GONE
        }catch (e:Exception){

        }
        // Dismissed after the try block, so the dialog closes even when the deletion throws.
        builder?.dismiss()
    }
    /**
     * Each tap alternates between passing true and false; the flag is reset when select mode ends,
     * so the first tap of a new select mode selects all.
     */
    fun toggleSelectAll(view:View) {
        remoteControlAdapter.setSelectAllMode(SelectAllMode)
        SelectAllMode = !SelectAllMode
    }

    companion object {
        // Adding is not handled here: MainActivity receives the event with code 2 and opens the
        // add flow.
        @JvmStatic
        fun postRefreshEvent(view: View) {
            EventBus.getDefault().post(RemoteRefreshEvent(2))
        }
    }
}
