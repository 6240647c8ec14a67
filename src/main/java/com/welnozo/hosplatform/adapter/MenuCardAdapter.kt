/*
 * Shows any list of items as cards with a name and a Glide-loaded background image. The caller
 * supplies functions that read each item's name and image URL. The caller also picks the layout,
 * which must contain tvMenuName and imgBackground. Taps report the clicked view and the row index,
 * not the item, and the list is fixed when the adapter is made.
 */
package com.welnozo.hosplatform.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R

class MenuCardAdapter<M>(
    private val items: List<M>,
    @LayoutRes private val itemLayoutRes: Int,
    private val name: (M) -> String,
    private val imageUrl: (M) -> String,
    private val onItemClick: (view: View, index: Int) -> Unit
) : RecyclerView.Adapter<MenuCardAdapter.ViewHolder>() {

    class ViewHolder(val layout: View) : RecyclerView.ViewHolder(layout) {
        val tvMenuName: TextView = layout.findViewById(R.id.tvMenuName)
        val imgBackground: ImageView = layout.findViewById(R.id.imgBackground)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val layout = LayoutInflater.from(parent.context).inflate(itemLayoutRes, parent, false)
        return ViewHolder(layout)
    }

    override fun getItemCount() = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.tvMenuName.text = name(item)
        Glide.with(holder.layout.context).load(imageUrl(item)).into(holder.imgBackground)
        // The captured position stays valid because items never changes after construction.
        holder.layout.setOnClickListener { onItemClick(it, position) }
    }

}
