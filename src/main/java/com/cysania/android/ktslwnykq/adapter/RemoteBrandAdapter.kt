/*
 * Shows a list of brand name strings in a RecyclerView, one text row per entry, and passes the
 * tapped brand's string to the onClick callback given at construction.
 */
package com.cysania.android.ktslwnykq.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.cysania.android.barcode.R

class RemoteBrandAdapter(
    private val brands: List<String>,
    private val onClick: (String) -> Unit
) : RecyclerView.Adapter<RemoteBrandAdapter.BrandViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BrandViewHolder {
        val view = LayoutInflater.from(parent.context)
            .inflate(R.layout.item_brand_layout, parent, false)
        return BrandViewHolder(view)
    }

    override fun onBindViewHolder(holder: BrandViewHolder, position: Int) {
        val brand = brands[position]
        holder.tvBrand.text = brand
        // The lambda captures the brand string rather than the position, so each rebind of a
        // recycled holder replaces the listener and reports the name currently shown.
        holder.itemView.setOnClickListener { onClick(brand) }
    }

    override fun getItemCount(): Int = brands.size

    inner class BrandViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val tvBrand: TextView = itemView.findViewById(R.id.tv_brand)
    }
}
