/*
 * Shows a list of remote-control devices as grid cells, each with its name, an icon chosen by its
 * type code, a "more" button that opens a rename/delete popup, and a selection marker that appears
 * in select mode. Tapping a cell either toggles its selection or opens the remote screen for its
 * type. The host must call setContexts first, because every screen launch and popup goes through
 * the nullable context field. Selection state lives in each item's isSelect flag, and isSelectMode
 * and setSelectAllMode redraw every row. Rename and delete are handed to
 * RemoteControlClickListener; the adapter never removes items itself, and setData replaces the
 * whole list.
 */
package com.cysania.android.ktslwnykq.adapter

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.ImageView
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView
import android.widget.Toast

import androidx.recyclerview.widget.RecyclerView

import com.baidu.oauth.sdkbqt.auth.k_2
import com.cysania.android.barcode.R
import com.cysania.android.barcode.RemoteControlApplication
import com.cysania.android.barcode.model.RemoteControlItem
import com.cysania.android.ktslwnykq.util.CustomPopupMenu
import com.cysania.android.ktslwnykq.feature.remote.AddRemoteDeviceActivity
import com.cysania.android.ktslwnykq.feature.remote.AirConditionerRemoteActivity
import com.cysania.android.ktslwnykq.feature.remote.FanRemoteActivity
import com.cysania.android.ktslwnykq.feature.remote.ProjectorRemoteActivity
import com.cysania.android.ktslwnykq.feature.remote.RemoteDeviceItemClickListener
import com.cysania.android.ktslwnykq.feature.remote.TelevisionRemoteActivity

import app.helpers.PopupMenuClickListener

class RemoteDeviceGridAdapter(
    private val dataList: MutableList<RemoteControlItem>,
    private val clickListener: RemoteControlClickListener? = null
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Null until setContexts runs; every launch uses context?., so taps and the popup do nothing
     * while it is null.
     */
    var context: Activity? = null

    /**
     * Forwarded unchanged as the "type" extra when the add screen is opened.
     */
    var type: Int = 0

    /**
     * The custom setter redraws all rows, so each bound cell re-reads this flag and shows or hides
     * its marker.
     */
    var isSelectMode = false
        set(value) {
            field = value
            notifyDataSetChanged()  // 状态变化时刷新列表
        }
    private val VIEW_TYPE_ADD = 0
    private val VIEW_TYPE_DEVICE = 1
    var intent: Intent? = null
    /**
     * Every position is reported as a device cell, so onCreateViewHolder builds a DeviceViewHolder
     * for each row.
     */
    override fun getItemViewType(position: Int): Int {
        return VIEW_TYPE_DEVICE
    }

    fun setContexts(activity: Activity,types: Int) {
        context = activity
        type = types
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val inflater = LayoutInflater.from(parent.context)

        return when (viewType) {
            VIEW_TYPE_ADD -> {
                val view = inflater.inflate(R.layout.grid_device_add, parent, false)
                AddViewHolder(view)
            }
            VIEW_TYPE_DEVICE -> {
                // Both branches inflate the same grid_device_add layout, which is why the two
                // holder classes look up the same view ids.
                val view = inflater.inflate(R.layout.grid_device_add, parent, false)
                DeviceViewHolder(view)
            }
            else -> throw IllegalArgumentException("Invalid view type")
        }
    }

    override fun getItemCount(): Int {
        return dataList.size
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        if (holder is AddViewHolder) {
            holder.tvName.text = "添加遥控器"
            holder.tvName.setTextColor(Color.parseColor("#666666"))
            holder.ivIcon.setImageResource(R.mipmap.ic_add)
            holder.ivmore.visibility=View.GONE
            holder.layout.setOnClickListener {
                // 跳转到添加遥控器页面
                val intent = Intent(context, AddRemoteDeviceActivity::class.java)
                intent.putExtra("type",type)
                context?.startActivity(intent)
            }
        } else if (holder is DeviceViewHolder) {
            // Precondition: every element is a DeviceItem, because this cast throws
            // ClassCastException for any other RemoteControlItem subtype.
            val item = dataList[position] as RemoteControlItem.DeviceItem
            holder.tvName.text = item.name
            // Type codes 1 to 4 are the same codes onDeviceClick maps to the four remote screens.
            if (item.type==1){
                holder.ivIcon.setImageResource(R.mipmap.ic_kongtiao)
            }
            if (item.type==2){
                holder.ivIcon.setImageResource(R.mipmap.ic_dianshi)
            }
            if (item.type==3){
                holder.ivIcon.setImageResource(R.mipmap.ic_touyingyi)
            }
            if (item.type==4){
                holder.ivIcon.setImageResource(R.mipmap.ic_fengshan)
            }
            holder.ivmore.visibility=View.VISIBLE
            // The more icon opens the rename/delete popup.
            holder.ivmore.setOnClickListener {
                // it is the tapped more icon and becomes the popup anchor; position is captured
                // when the row is bound, not when the icon is tapped.
                context?.let { it1 -> showCustomPopup(it,it1,item,position) }
            }

            // Both the marker's visibility and its image are set on every bind, because a recycled
            // view keeps what an earlier row left on it.
            if (isSelectMode){
                holder.imgselect.visibility=View.VISIBLE
            }else{
                holder.imgselect.visibility=View.GONE
            }

            if (item.isSelect){
                holder.imgselect.setImageResource(R.mipmap.ic_select)
            }else{
                holder.imgselect.setImageResource(R.mipmap.ic_unselect)
            }

            // The listener receives this adapter, the item and the holder, so a tap can change
            // this row's state.
            holder.layout.setOnClickListener(RemoteDeviceItemClickListener(2, this, item, holder))
        }
    }

    /** A tap on a device cell: toggles its selection in select mode, else opens its remote. */
    fun onDeviceClick(item: RemoteControlItem.DeviceItem, holder: DeviceViewHolder, view: View) {
        // In select mode only this holder's image is swapped and nothing is notified, so the rest
        // of the list is not redrawn.
        if (isSelectMode==true){
            item.isSelect=!item.isSelect
            if (item.isSelect){
                holder.imgselect.setImageResource(R.mipmap.ic_select)
            }else{
                holder.imgselect.setImageResource(R.mipmap.ic_unselect)
            }
        }else{
            // Each branch sets RemoteControlApplication.isMain, keeps the intent in the intent
            // field and passes the device name as "remotename". A type outside 1 to 4 launches
            // nothing.
            if (item.type==1){
                RemoteControlApplication.isMain=true
                this.intent = Intent(context, AirConditionerRemoteActivity::class.java)
                intent!!.putExtra("remotename", item.name)
                context?.startActivity(intent)
            }
            if (item.type==2){
                RemoteControlApplication.isMain=true
                this.intent = Intent(context, TelevisionRemoteActivity::class.java)
                intent!!.putExtra("remotename", item.name)
                context?.startActivity(intent)
            }
            if (item.type==3){
                RemoteControlApplication.isMain=true
                this.intent = Intent(context, ProjectorRemoteActivity::class.java)
                intent!!.putExtra("remotename", item.name)
                context?.startActivity(intent)
            }
            if (item.type==4){
                RemoteControlApplication.isMain=true
                this.intent = Intent(context, FanRemoteActivity::class.java)
                intent!!.putExtra("remotename", item.name)
                context?.startActivity(intent)
            }
        }
    }

    /**
     * Holds the views of an add cell, and its tap opens AddRemoteDeviceActivity.
     */
    class AddViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon:ImageView = view.findViewById(R.id.iv_icon)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val ivmore:ImageView=view.findViewById(R.id.iv_more)
        val layout:RelativeLayout=view.findViewById(R.id.view_device_add)
    }

    class DeviceViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val ivIcon:ImageView = view.findViewById(R.id.iv_icon)
        val tvName: TextView = view.findViewById(R.id.tv_name)
        val ivmore:ImageView=view.findViewById(R.id.iv_more)
        val layout:RelativeLayout=view.findViewById(R.id.view_device_add)
        /**
         * Only device cells have a selection marker.
         */
        var imgselect: ImageView = view.findViewById(R.id.imgselect)
    }

    /**
     * Both callbacks get the position captured at bind time, together with the device object the
     * row displayed.
     */
    interface RemoteControlClickListener {
        fun onUpdateClick(device: RemoteControlItem.DeviceItem, position: Int)
        fun onDeleteClick(device: RemoteControlItem.DeviceItem, position: Int)
    }

    // 用新数据整体替换列表
    fun setData(newDeviceItems: List<RemoteControlItem.DeviceItem>) {
        // 清空并重新添加
        dataList.clear()
        // dataList is the list object passed to the constructor, so clear and addAll also change
        // it for the caller.
        dataList.addAll(newDeviceItems)
        notifyDataSetChanged() // 如果只改了某项，可用 notifyItemChanged(index)
    }

    // 在 Adapter 中添加一个标志位，用来判断是否处于全选状态
    private var isSelectAllMode: Boolean = false

    // 设置全选状态，并通知 Adapter 更新 UI
    fun setSelectAllMode(selectMode: Boolean) {
        // Only stored; the select marker's visibility still follows isSelectMode, not this flag.
        isSelectAllMode = selectMode
        if (selectMode) {
            // 全选时，更新所有设备项的选中状态为 true
            dataList.forEach {
                (it as RemoteControlItem.DeviceItem).isSelect = true
            }
        } else {
            // 不全选时，更新所有设备项的选中状态为 false
            dataList.forEach {
                (it as RemoteControlItem.DeviceItem).isSelect = false
            }
        }
        // 刷新所有项
        notifyDataSetChanged()
    }

    private fun showCustomPopup(anchorView: View, context: Context,device: RemoteControlItem.DeviceItem,position: Int) {
        // 创建 PopupHolder
        val holder = k_2(13, false)
        val inflater = LayoutInflater.from(context)
        val popupView = inflater.inflate(R.layout.popup_menu_list_item, null)  // 加载自定义布局

        val itemRename = popupView.findViewById<TextView>(R.id.text_rename)
        val itemDelete = popupView.findViewById<TextView>(R.id.text_delete)

        // 创建 PopupWindow 并关联视图
        val popupWindow = PopupWindow(popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true)
        holder.b = popupWindow
        // 设置 PopupWindow 背景
        popupWindow.setBackgroundDrawable(context.getDrawable(R.drawable.popup_arrow_camera))
        // Index 0 is attached to the rename entry and 1 to the delete entry.
        val clickListener1: View.OnClickListener = PopupMenuClickListener(holder,0)
        itemRename.setOnClickListener(clickListener1)
        val clickListener2: View.OnClickListener = PopupMenuClickListener(holder,1)
        itemDelete.setOnClickListener(clickListener2)


        val listener: CustomPopupMenu.OnPopupItemClickListener = object : CustomPopupMenu.OnPopupItemClickListener {
            // The rename dialog opens only when a clickListener exists, because saving a new name
            // has to report it through onUpdateClick.
            override fun onRenameClick() {
                clickListener?.let {
                    showEditRemoteDialog(context,device,position)
                }
            }
            override fun onDeleteClick() {
                // With no listener this call does nothing, and no item is removed here.
                clickListener?.onDeleteClick(device,position)
            }
        }
        holder.c_3 = listener

        // 显示 PopupWindow，定位相对于 anchorView
        val shownWindow = holder.b as PopupWindow
        // Centres the popup under the icon: an anchor 48 px wide and content 120 px wide give (48
        // - 120) / 2 = -36, which shifts the popup 36 px to the left.
        val adjustedOffset = (anchorView.width - shownWindow.contentView.width) / 2

        // Drops the popup 8 px below the anchor.
        shownWindow.showAsDropDown(anchorView, adjustedOffset, 8)

    }

    private fun showEditRemoteDialog(context: Context,device: RemoteControlItem.DeviceItem,position: Int) {
        val layoutRes = R.layout.oval_edit_remote
        val dialog = Dialog(context)
        dialog.setContentView(layoutRes)

        // The dialog fills the screen and gets a transparent window background, so the look comes
        // only from the oval_edit_remote layout.
        dialog.window?.setLayout(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )

        dialog.window?.setBackgroundDrawableResource(android.R.color.transparent)
        val cancelButton: TextView = dialog.findViewById(R.id.btncancel)
        val verifyButton: TextView = dialog.findViewById(R.id.btnverify)
        val textView = dialog.findViewById<EditText>(R.id.edtremoteanme)

        cancelButton.setOnClickListener(RemoteActionClickListener(dialog, 0))

        verifyButton.setOnClickListener {
            // isNullOrEmpty does not trim, so a name made only of spaces is accepted.
            if (textView.text.isNullOrEmpty()){
                Toast.makeText(context,"请输入内容",Toast.LENGTH_SHORT).show()
            }else{
                if (clickListener != null) {
                    // The name is changed on the shared item object before the callback runs, so
                    // the list already holds the new name. The dialog closes whether or not a
                    // listener exists.
                    device.name=textView.text.toString()
                    clickListener?.onUpdateClick(device,position)
                }
                dialog.dismiss()
            }
        }
        dialog.show()
    }

    companion object {
        @JvmStatic
        fun onCancelClick(dialog: Dialog, view: View) {
            dialog.dismiss()
        }
    }
}
