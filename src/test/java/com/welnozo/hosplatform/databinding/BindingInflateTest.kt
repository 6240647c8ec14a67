/*
 * Loads every generated view-binding class by reflection and calls its static
 * inflate(LayoutInflater) with a themed inflater. It collects one message per failing class, so
 * all failures show in a single assertion.
 */
package com.welnozo.hosplatform.databinding

import android.view.LayoutInflater
import androidx.appcompat.view.ContextThemeWrapper
import org.robolectric.RuntimeEnvironment
import androidx.viewbinding.ViewBinding
import com.welnozo.hosplatform.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** Inflates every binding class through its own inflate(...): a missing or mistyped view id fails here. */
@RunWith(RobolectricTestRunner::class)
class BindingInflateTest {

    @Test
    fun everyBindingInflatesItsLayout() {
        val inflater = LayoutInflater.from(ContextThemeWrapper(RuntimeEnvironment.getApplication(), R.style.AppTheme))
        // The path is relative to the working directory and points at the compiled binding
        // classes.
        val dir = File("target/classes/com/welnozo/hosplatform/databinding")
        val names = dir.list()!!.filter { it.endsWith("Binding.class") }.map { it.removeSuffix(".class") }.sorted()
        // Guards against an empty or wrong directory, which would otherwise pass with no failures.
        assertTrue(names.size > 150)
        // A reflective call wraps the layout's exception, so the message prefers its cause.
        val failures = names.mapNotNull { name ->
            runCatching {
                val type = Class.forName("com.welnozo.hosplatform.databinding.$name")
                val binding = type.getMethod("inflate", LayoutInflater::class.java).invoke(null, inflater) as ViewBinding
                check(type.isInstance(binding) && binding.root != null)
            }.exceptionOrNull()?.let { "$name: ${it.cause ?: it}" }
        }
        assertEquals(emptyList<String>(), failures)
    }
}
