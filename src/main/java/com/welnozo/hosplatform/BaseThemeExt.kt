/*
 * Lets Kotlin apply the header styling on the view itself; each function passes its receiver as
 * the first argument to the BaseTheme method of the same name.
 */
package com.welnozo.hosplatform

import android.content.Context
import android.content.Intent
import android.widget.ImageView
import android.widget.RelativeLayout

// Extension call forms of BaseTheme's header helpers.

fun RelativeLayout.setHeaderColor(context: Context) = BaseTheme.setHeaderColor(this, context)

fun ImageView.setHeaderIcon(intent: Intent, context: Context) = BaseTheme.setHeaderIcon(this, intent, context)
