/*
 * A ConstraintLayout holding a single ImageView, into which setWebImage loads an image from a URL
 * with Glide.
 */
package com.welnozo.hosplatform.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.databinding.CustomWebImageViewBinding

class WebImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val imageView: ImageView

    init {
        val inflater = LayoutInflater.from(context)
        val binding: CustomWebImageViewBinding =
            CustomWebImageViewBinding.inflate(inflater, this, true)
        imageView = binding.imageView
    }

    fun setWebImage(url: String) {
        // Glide.with(this) ties the request to this view, and a new load into the same ImageView
        // cancels any earlier pending request for it.
        Glide.with(this).load(url).into(imageView)
    }
}
