/*
 * Shows notification categories as a row of buttons and reports taps to a callback. setData swaps
 * in a new list and rebinds every row, and each bind sets the label, the notify dot and a filled
 * or outlined style. A category is filled when it is selected, or when it is marked default and no
 * filled row has been bound yet by this adapter. The isFirst flag is shared by all holders, so the
 * order in which rows are bound affects the result.
 */
package com.welnozo.hosplatform.notification

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ItemNotificaitonCategoryBinding
import com.welnozo.hosplatform.model.CategoryModel

class CategoryAdapter(private val callback: NotificationCategoryCallback) :
    RecyclerView.Adapter<CategoryAdapter.ViewHolder>() {

    /**
     * Holds the caller's list object itself, and setData replaces it as a whole.
     */
    private var categoryList = ArrayList<CategoryModel>()

    // The default category is highlighted only until the first highlighted item is bound
    private var isFirst = true

    inner class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        private val itemBinding: ItemNotificaitonCategoryBinding

        init {
            itemBinding = ItemNotificaitonCategoryBinding.bind(itemView)
        }

        fun bind(data: CategoryModel, position: Int) {
            itemBinding.button.text = data.categoryName
            itemBinding.button.setOnClickListener {
                // The position is captured at bind time, so the callback gets the index this row
                // had when it was last bound.
                callback.onClick(data.categoryCode, position)
            }

            if (data.isNotify) {
                itemBinding.circleImageView.visibility = View.VISIBLE
            } else {
                itemBinding.circleImageView.visibility = View.GONE
            }

            // For example, if isFirst is true and a default row is bound first, that row is filled
            // and isFirst turns false. Default rows bound after that are outlined unless they are
            // selected, and isFirst is never set back, not even by setData.
            if (data.isSelect || (isFirst && data.isDefault == true)) {
                isFirst = false
                itemBinding.button.setBackgroundResource(R.drawable.bg_round_white)
                itemBinding.button.setTextColor(ContextCompat.getColor(itemView.context, R.color.black))
            } else {
                itemBinding.button.setBackgroundResource(R.drawable.bg_outline_white)
                itemBinding.button.setTextColor(ContextCompat.getColor(itemView.context, R.color.white))
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            LayoutInflater.from(parent.context)
                .inflate(R.layout.item_notificaiton_category, parent, false)
        )
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        ViewHolder(holder.itemView).apply {
            bind(categoryList[position], position)
        }
    }

    override fun getItemCount(): Int {
        return categoryList.size
    }

    fun setData(data: ArrayList<CategoryModel>) {
        this.categoryList = data
        notifyDataSetChanged()
    }

}
