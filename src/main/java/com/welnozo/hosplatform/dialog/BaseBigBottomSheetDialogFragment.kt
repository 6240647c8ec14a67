/*
 * Bottom sheet base class whose sheet opens fully expanded, stops one seventh of the window height
 * below the top, and cannot be dragged down. onCreateDialog applies ScreenSecurity and, once the
 * dialog shows, takes the sheet's BottomSheetBehavior, expands it and watches its state.
 * onViewCreated sets the expanded offset, and onActivityCreated makes a tap outside the sheet
 * dismiss it. Subclasses size their content with dialogHeight, the remaining six sevenths.
 */
package com.welnozo.hosplatform.dialog

import android.app.Activity
import android.app.Dialog
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.View
import androidx.core.view.ViewCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.shape.MaterialShapeDrawable
import com.google.android.material.shape.ShapeAppearanceModel
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.security.ScreenSecurity

open class BaseBigBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Set in the show listener, so it stays null until the dialog is shown.
     */
    private var behavior: BottomSheetBehavior<View>? = null

    /**
     * Height in pixels of the hosting Activity's default display; if the context is not an
     * Activity, the metrics are never filled in.
     */
    private val windowHeight: Int
        get() {
            val displayMetrics = DisplayMetrics()
            (context as? Activity)?.windowManager?.defaultDisplay?.getMetrics(displayMetrics)
            return displayMetrics.heightPixels
        }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // With fit-to-contents off, the expanded sheet stops expandedOffset pixels below the top;
        // for example, a 1400 px window gives 200 px.
        val layoutHeight = windowHeight / 7
        val bottomSheetDialog = dialog as? BottomSheetDialog
        bottomSheetDialog?.behavior?.let {
            it.isFitToContents = false
            it.expandedOffset = layoutHeight
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // A click on the view covering the area outside the sheet closes the dialog.
        val touchOutsideView = dialog?.window?.decorView?.findViewById<View>(R.id.touch_outside)
        touchOutsideView?.setOnClickListener {
            dialog?.dismiss()
        }
    }

    /**
     * Keeps the old background's fill, tint, elevation and stroke and changes only the shape,
     * which comes from the CustomShapeAppearanceBottomSheetDialog style; if the old background is
     * not a MaterialShapeDrawable, fill and tint become null.
     */
    private fun createMaterialShapeDrawable(bottomSheet: View): MaterialShapeDrawable {
        val shapeAppearanceModel =
            ShapeAppearanceModel.builder(
                context,
                0,
                R.style.CustomShapeAppearanceBottomSheetDialog
            ).build()

        val currentMaterialShapeDrawable = bottomSheet.background as? MaterialShapeDrawable
        val newMaterialShapeDrawable = MaterialShapeDrawable(shapeAppearanceModel)

        newMaterialShapeDrawable.initializeElevationOverlay(context)
        newMaterialShapeDrawable.fillColor = currentMaterialShapeDrawable?.fillColor
        newMaterialShapeDrawable.tintList = currentMaterialShapeDrawable?.tintList
        if (currentMaterialShapeDrawable != null) {
            newMaterialShapeDrawable.elevation = currentMaterialShapeDrawable.elevation
        }
        if (currentMaterialShapeDrawable != null) {
            newMaterialShapeDrawable.strokeWidth = currentMaterialShapeDrawable.strokeWidth
        }
        if (currentMaterialShapeDrawable != null) {
            currentMaterialShapeDrawable.strokeColor?.let {
                newMaterialShapeDrawable.strokeColor = it
            }
        }
        return newMaterialShapeDrawable
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val bottomSheetDialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog
        ScreenSecurity.applyToDialog(bottomSheetDialog)
        // The sheet view and its behavior can only be looked up once the dialog is showing.
        bottomSheetDialog.setOnShowListener { dialogInterface ->
            val bottomSheetDialog = dialogInterface as? BottomSheetDialog
            val bottomSheet = bottomSheetDialog?.findViewById<View>(R.id.design_bottom_sheet)
            bottomSheet?.let {
                behavior = BottomSheetBehavior.from(it)
            }
            behavior?.state = BottomSheetBehavior.STATE_EXPANDED
            behavior?.addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {
                override fun onStateChanged(bottomSheet: View, newState: Int) {
                    // Snapping back to expanded whenever a drag starts stops the user from pulling
                    // the sheet down or swiping it closed.
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                    if (newState == BottomSheetBehavior.STATE_EXPANDED) {
                        ViewCompat.setBackground(
                            bottomSheet,
                            createMaterialShapeDrawable(bottomSheet)
                        )
                    }
                }

                override fun onSlide(bottomSheet: View, slideOffset: Float) {
                    /*no-op*/
                }
            })
        }
        return bottomSheetDialog
    }

    /**
     * Integer division runs first: 1400 / 7 * 6 = 1200 px, the space below the expanded offset.
     */
    protected val dialogHeight: Int
        get() = windowHeight / 7 * 6

    companion object {
        const val TAG_SELECTOR_DIALOG: String = "selectorDialog"
    }
}
