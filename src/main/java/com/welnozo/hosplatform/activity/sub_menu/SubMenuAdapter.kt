/*
 * Shows sub-menu entries in a RecyclerView, each row an optional name label over a Glide-loaded
 * image. The caller swaps in a whole new list through setData, which redraws every row. Taps reach
 * the caller through SubMenuListener, which gets the tapped item itself rather than its index.
 * Each row is inflated from item_sub_menu and filled by the view holder's bind.
 */
package com.welnozo.hosplatform.activity.sub_menu

import android.annotation.SuppressLint
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ItemSubMenuBinding
import com.welnozo.hosplatform.model.SubMenuConfigItem

class SubMenuAdapter(private val listener: SubMenuListener) : RecyclerView.Adapter<SubMenuAdapter.SubMenuViewHolder>() {

    /**
     * Starts empty, so the list shows no rows until setData is called.
     */
    private var data = listOf<SubMenuConfigItem>()

    interface SubMenuListener {
        fun onSubMenuItemClick(data: SubMenuConfigItem)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SubMenuViewHolder {
        return SubMenuViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_sub_menu, parent, false))
    }

    override fun getItemCount(): Int {
        return data.size
    }

    override fun onBindViewHolder(holder: SubMenuViewHolder, position: Int) {
        holder.bind(data[position])
        holder.itemView.setOnClickListener {
            // Uses the position captured when the row was bound; setData redraws all rows, so that
            // index refers to the list now held.
            listener.onSubMenuItemClick(data[position])
        }
    }

    @SuppressLint("NotifyDataSetChanged")
    fun setData(data: ArrayList<SubMenuConfigItem>) {
        // Keeps the caller's list object as it is, so later edits to that list show only after
        // another notify call.
        this.data = data
        notifyDataSetChanged()
    }

    inner class SubMenuViewHolder(itemsView: View): RecyclerView.ViewHolder(itemsView){

        private val binding = ItemSubMenuBinding.bind(itemsView)

        fun bind(data: SubMenuConfigItem){
            if(data.isShowName){
                binding.tvName.visibility = View.VISIBLE
            } else{
                // INVISIBLE rather than GONE keeps the label's space, so rows line up whether or
                // not the name shows.
                binding.tvName.visibility = View.INVISIBLE
            }
            BaseTheme.setColorBackgroundTextView(
                binding.tvName,
                itemView.context,
                data.subMenuNameBackgroundColor
            )
            binding.tvName.text = data.name
            Glide.with(itemView.context).load(data.imageUrl).into(binding.icon)
        }

    }

}
