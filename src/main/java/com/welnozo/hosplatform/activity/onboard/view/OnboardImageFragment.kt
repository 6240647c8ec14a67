/*
 * Shows one onboarding page: an image loaded from a URL with Glide, a progress indicator tinted
 * from the theme, and an optional styled button. newInstance packs the entry and theme into the
 * fragment arguments, and onCreate unpacks them. onViewCreated then sets up loading, button and
 * image, in that order, and only when both values are present. Taps on the image or button are
 * passed to the parent fragment if it implements OnboardImageListener. The binding exists only
 * between onCreateView and onDestroyView, so the Glide callbacks check isAdded before touching it.
 */
package com.welnozo.hosplatform.activity.onboard.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.Fragment
import com.bumptech.glide.Glide
import com.bumptech.glide.load.DataSource
import com.bumptech.glide.load.engine.GlideException
import com.bumptech.glide.request.RequestListener
import com.bumptech.glide.request.target.Target
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.onboard.OnboardEntry
import com.welnozo.hosplatform.activity.onboard.OnboardTheme
import com.welnozo.hosplatform.databinding.FragmentOnboardImageBinding

class OnboardImageFragment : Fragment() {

    private var _binding: FragmentOnboardImageBinding? = null
    /**
     * checkNotNull throws IllegalStateException if the view is used before onCreateView or after
     * onDestroyView has cleared _binding.
     */
    private val binding get() = checkNotNull(_binding)

    private var onboardEntry: OnboardEntry? = null
    private var theme: OnboardTheme? = null
    private var callback: OnboardImageListener? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Only the parent fragment is checked, not the activity; if it does not implement the
        // interface, callback stays null and taps do nothing.
        callback = parentFragment as? OnboardImageListener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.apply {
            // Both values come from the bundle filled by newInstance; without arguments they stay
            // null and onViewCreated configures nothing.
            onboardEntry = getParcelable(ARG_ENTRY)
            theme = getParcelable(ARG_THEME)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardImageBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // If either value is missing, no setup runs and the inflated layout is shown unchanged.
        val currentEntry = onboardEntry ?: return
        val currentTheme = theme ?: return

        setupLoading(currentTheme)
        setupButton(currentEntry, currentTheme)
        setupImage(currentEntry, currentTheme)
    }

    private fun setupLoading(currentTheme: OnboardTheme) {
        // The spinner stays visible until Glide reports either success or failure.
        binding.pgLoading.visibility = View.VISIBLE
        currentTheme.colorPrimary?.let { colorStr ->
            try {
                val color = Color.parseColor(colorStr)
                binding.pgLoading.setIndicatorColor(color)
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "Invalid colorPrimary: $colorStr")
            }
        }
    }

    private fun setupButton(entry: OnboardEntry, currentTheme: OnboardTheme) {
        if (!entry.showButton) {
            binding.btnImage.visibility = View.GONE
            return
        }

        binding.btnImage.visibility = View.VISIBLE
        binding.btnImage.text = entry.textButton
        // A null or empty text colour leaves the button's default text colour in place.
        entry.colorTextButton.takeIf{ !it.isNullOrEmpty() }?.let { textColor ->
            try {
                binding.btnImage.setTextColor(Color.parseColor(textColor))
            } catch (e: IllegalArgumentException) {
                Log.e(TAG, "Invalid colorTextButton: $textColor")
            }
        }

        // Fallbacks: with no fill colour the fill is transparent, and with no stroke colour the
        // border reuses the fill, so colorButton "#FF0000" alone draws a red border on a red fill.
        val buttonColor = parseColorSafe(entry.colorButton, Color.TRANSPARENT)
        val strokeColor = parseColorSafe(entry.colorStrokeButton, buttonColor)

        // If the resource is not a GradientDrawable, the safe cast yields null and the button ends
        // up with no background.
        val drawable = ContextCompat.getDrawable(requireContext(), R.drawable.onboard_bg_button) as? GradientDrawable
        drawable?.apply {
            setColor(buttonColor)
            // setStroke takes its width in pixels, so the border is 3 px at every screen density.
            setStroke(3, strokeColor)
        }

        binding.btnImage.background = drawable

        // Apply font family from theme if available, otherwise use default bold
        val typeface = currentTheme.fontFamily.takeIf { it != 0 }?.let { fontId ->
            ResourcesCompat.getFont(requireContext(), fontId)?.let { font ->
                Typeface.create(font, Typeface.BOLD)
            }
        } ?: Typeface.create(Typeface.DEFAULT, Typeface.BOLD)

        binding.btnImage.typeface = typeface
        // The button and the image both report the same entry to the listener.
        binding.btnImage.setOnClickListener {
            callback?.onClickLink(entry)
        }
    }

    private fun setupImage(entry: OnboardEntry, currentTheme: OnboardTheme) {
        // A null scaleType keeps whatever scale type the layout sets.
        currentTheme.scaleType?.let { scaleType ->
            binding.imgView.scaleType = scaleType
        }

        binding.imgView.setOnClickListener {
            callback?.onClickLink(entry)
        }

        // Glide.with(this) needs the fragment to be attached, so the request is skipped otherwise.
        if (!isAdded) return
        Glide.with(this)
            .load(entry.url)
            .listener(object : RequestListener<Drawable> {
                override fun onLoadFailed(
                    e: GlideException?,
                    model: Any?,
                    target: Target<Drawable>,
                    isFirstResource: Boolean
                ): Boolean {
                    if (isAdded)
                        binding.pgLoading.visibility = View.GONE
                    // Returning false lets Glide go on with its own handling, such as showing an
                    // error placeholder if one is set.
                    return false
                }

                override fun onResourceReady(
                    resource: Drawable,
                    model: Any,
                    target: Target<Drawable>?,
                    dataSource: DataSource,
                    isFirstResource: Boolean
                ): Boolean {
                    if (isAdded)
                        binding.pgLoading.visibility = View.GONE
                    // Returning false lets Glide set the drawable on imgView itself.
                    return false
                }
            })
            .into(binding.imgView)
    }

    override fun onDestroyView() {
        // The request is cleared while the binding is still valid, so a late result is not
        // delivered to the view being destroyed.
        Glide.with(this).clear(binding.imgView)
        super.onDestroyView()
        _binding = null
    }

    /**
     * A null or empty string returns the fallback without logging; an unreadable string is logged
     * and also returns the fallback.
     */
    private fun parseColorSafe(colorString: String?, fallback: Int): Int {
        return try {
            if (colorString.isNullOrEmpty()) fallback else Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Invalid color: $colorString")
            fallback
        }
    }

    companion object {
        private const val TAG = "OnboardImageFragment"
        private const val ARG_ENTRY = "arg_onboard_entry"
        private const val ARG_THEME = "arg_onboard_theme"

        /**
         * Fragment arguments are kept when the system recreates the fragment, so the entry and
         * theme are restored in onCreate.
         */
        fun newInstance(entry: OnboardEntry, theme: OnboardTheme): OnboardImageFragment {
            return OnboardImageFragment().apply {
                arguments = Bundle().apply {
                    putParcelable(ARG_ENTRY, entry)
                    putParcelable(ARG_THEME, theme)
                }
            }
        }
    }
}
