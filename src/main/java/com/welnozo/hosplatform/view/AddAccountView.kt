/*
 * A ConstraintLayout that inflates its row layout into itself and shows the hospital name of a
 * ProfileListItem in the layout's text view.
 */
package com.welnozo.hosplatform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.welnozo.hosplatform.databinding.ItemAddAcountViewBinding
import com.welnozo.hosplatform.model.ProfileListItem

class AddAccountView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,

    ) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val hospitalTextView: TextView

    init {
        val inflater = LayoutInflater.from(context)
        // Passing true attaches the inflated layout to this view as its child.
        val binding = ItemAddAcountViewBinding.inflate(inflater, this, true)
        hospitalTextView = binding.addAccountTextView
    }

    fun setData(data: ProfileListItem) {
        // A null hospital name sets empty text, so a name shown before is always replaced.
        hospitalTextView.text = data.hospitalName ?: ""
    }
}
