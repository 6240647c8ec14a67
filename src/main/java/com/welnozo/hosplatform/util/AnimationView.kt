/*
 * Fades a ConstraintLayout in or out over the platform's short animation time, showing it before a
 * fade-in and hiding it once a fade-out ends.
 */
package com.welnozo.hosplatform.util

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout

class AnimationView(context: Context) {
    val context: Context = context

    fun crossFade(view: ConstraintLayout, status: Boolean) {
        val shortAnimationDuration: Int = context.getResources().getInteger(android.R.integer.config_shortAnimTime);
        if (status){
            view.setAlpha(0f)
            view.setVisibility(View.VISIBLE)
            // Clearing the listener stops a hide listener left by an earlier fade-out from running
            // when this fade-in ends.
            view.animate()
                .alpha(1f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(null)
        }else{
            view.animate()
                .alpha(0f)
                .setDuration(shortAnimationDuration.toLong())
                .setListener(object : AnimatorListenerAdapter(){
                    // GONE is set only after the fade, so the view stays laid out while its alpha
                    // drops.
                    override fun onAnimationEnd(animation: Animator) {
                        view.visibility = View.GONE
                    }
                });
        }
    }

}
