package com.cysania.android.ktslwnykq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.SectionIndexer
import android.widget.TextView
import com.cysania.android.barcode.R
import com.cysania.android.ktslwnykq.feature.remote.BrandItem

class RemoteBrandSectionAdapter(
    private var data: List<BrandItem>,
    var onItemClickListener: OnItemClickListener
) : BaseAdapter(), SectionIndexer {

    // 记录分组标题的位置
    val sectionPositions: IntArray get() = data.mapIndexed { index, item ->
        if (item.isHeader) index else -1 // 选择性过滤
    }
        .filter { it != -1 } // 只保留标题索引
        .toIntArray()

    /**
     * Section letters in header order, so index i here matches sectionPositions[i]; both are read
     * from the current data, so they follow updateData.
     */
    @get:JvmName("sectionLetters")
    private val sections: Array<String> get() = data
        .filter { it.isHeader } // 仅保留标题
        .map { it.sortLetter } // 提取字母
        .toTypedArray() // 转换为数组

    override fun getCount(): Int = data.size

    override fun getItem(position: Int): BrandItem = data[position]

    override fun getItemId(position: Int): Long = position.toLong()

    //分组标题所在的position
    override fun getPositionForSection(sectionIndex: Int): Int {
        // Throws if sectionIndex is outside the number of headers.
        return sectionPositions[sectionIndex]
    }

    //当前position属于哪个部分
    override fun getSectionForPosition(position: Int): Int {
        // Returns -1 when the row's sortLetter has no header; a duplicated letter always maps to
        // its first header.
        return sections.indexOf(data[position].sortLetter)
    }

    //分组title
    override fun getSections(): Array<String> {
        return sections
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
        val item = data[position]
        val layoutId = if (item.isHeader) {
            R.layout.item_section_header // 分组标题布局
        } else {
            R.layout.item_brand_content  // 品牌内容布局
        }

        // A new view is inflated on every call and convertView is ignored, since header and
        // content rows use different layouts.
        val view = LayoutInflater.from(parent.context).inflate(layoutId, parent, false)

        view.findViewById<TextView>(R.id.tv_content).text = item.name
        // 设置 item 单击事件
        view.findViewById<TextView>(R.id.tv_content)
            .setOnClickListener(BrandItemClickListener(this, position))

        return view
    }

    /**
     * A brand row reports its position; a section header row opens nothing.
     */
    fun onRowClicked(position: Int) {
        if (!data[position].isHeader) {
            onItemClickListener.onItemClick(position)
        }
    }

    fun updateData(newData: List<BrandItem>) {
        data = newData
        notifyDataSetChanged()
    }
    interface OnItemClickListener {
        fun onItemClick(position: Int)
    }
}
