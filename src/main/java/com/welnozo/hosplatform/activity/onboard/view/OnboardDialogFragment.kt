/*
 * Shows an onboarding flow as a dialog. onCreate reads the OnboardConfig from the arguments,
 * onStart sizes the window from the screen, and onViewCreated builds the pager, indicator, skip
 * toggle and close button. The listener comes from setOnboardListener, or from the host context
 * when none is set. Each tap on the skip image flips stateSkip, which decides whether closing
 * reports onBlock or onClose. The binding is only valid from onCreateView until onDestroyView.
 */
package com.welnozo.hosplatform.activity.onboard.view

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.VectorDrawable
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import androidx.fragment.app.DialogFragment
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2

import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.onboard.OnboardConfig
import com.welnozo.hosplatform.activity.onboard.OnboardEntry
import com.welnozo.hosplatform.activity.onboard.OnboardListener
import com.welnozo.hosplatform.databinding.FragmentOnboardDialogBinding

/**
 * OnboardImageListener's onClickLink is passed on unchanged to the current OnboardListener.
 */
class OnboardDialogFragment : DialogFragment(), OnboardImageListener {

    private var _binding: FragmentOnboardDialogBinding? = null
    /**
     * Throws a NullPointerException if read before onCreateView or after onDestroyView, so it may
     * only be used while the view exists.
     */
    private val binding get() = _binding!!

    private var config: OnboardConfig? = null
    /**
     * Starts false and flips on every tap of imgSkip; nothing in this class writes it to saved
     * state.
     */
    private var stateSkip = false

    private var listener: OnboardListener? = null

    fun setOnboardListener(listener: OnboardListener) {
        this.listener = listener
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // A listener set with setOnboardListener takes priority; the host context is used only
        // when no listener was set.
        if (listener == null && context is OnboardListener) {
            listener = context
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // If the argument is missing, the dialog dismisses itself and onViewCreated returns early,
        // so no views are set up.
        config = arguments?.getParcelable(ARG_CONFIG)
        if (config == null) {
            Log.e(TAG, "OnboardConfig is null, dismissing dialog")
            dismissAllowingStateLoss()
            return
        }
        // If the config gives no cancelable value, the dialog cannot be cancelled by back press or
        // outside touch.
        isCancelable = config?.dialogConfig?.isCancelable ?: false
    }

    override fun onStart() {
        super.onStart()
        config?.let { currentConfig ->
            dialog?.window?.apply {
                val displayMetrics = resources.displayMetrics
                // The window size is a fraction of the screen, truncated to whole pixels. For
                // example, a heightPixels of 2000 with a height of 0.8 gives 1600.
                val windowHeight = (displayMetrics.heightPixels * currentConfig.dialogConfig.height).toInt()
                val windowWidth = (displayMetrics.widthPixels * currentConfig.dialogConfig.width).toInt()
                setLayout(windowWidth, windowHeight)
                setBackgroundDrawableResource(R.drawable.onboard_rounded_dialog_background)

            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentOnboardDialogBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Config is null only when onCreate has already dismissed the dialog.
        val currentConfig = config ?: return
        initTheme(currentConfig)
        setupViewPager(currentConfig)
        setupSkip(currentConfig)
        setupClose(currentConfig)
    }

    private fun setupViewPager(currentConfig: OnboardConfig) {
        val fragments = currentConfig.onboards.map {
            OnboardImageFragment.newInstance(it, currentConfig.onboardTheme)
        }
        val viewPaper = ArrayList(fragments)

        // Pages are built with childFragmentManager and this fragment's lifecycle, so they live
        // only as long as the dialog.
        val viewPagerViewAdapter = OnboardStateViewAdapter(childFragmentManager, lifecycle, viewPaper)
        binding.viewPaperOnboard.adapter = viewPagerViewAdapter
        // Turning off state saving keeps the pager from restoring an old page position when the
        // view is recreated.
        binding.viewPaperOnboard.isSaveEnabled = false
        // Keeps one page on each side of the current one alive.
        binding.viewPaperOnboard.offscreenPageLimit = 1
        binding.viewPaperOnboard.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                super.onPageSelected(position)
                // With a single page, onItemShow is never called and the indicator is never
                // updated, not even for page 0.
                if (currentConfig.onboards.size > 1) {
                    currentConfig.onboards.getOrNull(position)?.let { onboard ->
                        listener?.onItemShow(
                            position,
                            onboard
                        )
                    }
                    binding.indicatorView.setCurrent(position)
                }
            }
        })
        // The indicator is shown only when there are at least two pages and showIndicator is set.
        if (currentConfig.onboards.size > 1 && currentConfig.showIndicator) {
            binding.indicatorView.visibility = View.VISIBLE
            binding.indicatorView.setCount(currentConfig.onboards.size)
        } else binding.indicatorView.visibility = View.GONE
    }

    private fun setupSkip(currentConfig: OnboardConfig) {
        binding.imgSkip.setOnClickListener {
            toggleSkipState(currentConfig)
        }
        // A fontFamily of 0 means no font was given; a font resource that cannot be loaded also
        // falls back to the default typeface.
        val typeface = if (currentConfig.onboardTheme.fontFamily != 0) {
            ResourcesCompat.getFont(requireContext(), currentConfig.onboardTheme.fontFamily) ?: Typeface.DEFAULT
        } else {
            Typeface.DEFAULT
        }
        binding.tvSkip.typeface = typeface
        binding.tvSkip.text = currentConfig.messageSkip
        binding.tvSkip.setTextColor(parseColorSafe(currentConfig.onboardTheme.colorText, Color.DKGRAY))
    }

    private fun setupClose(currentConfig: OnboardConfig) {
        binding.imgClose.setOnClickListener {
            // With skip checked, the whole onboards list goes to onBlock; otherwise onClose is
            // called. The dialog is dismissed in both cases.
            if (stateSkip) listener?.onBlock(currentConfig.onboards)
            else listener?.onClose()
            dismiss()
        }
    }

    private fun initTheme(currentConfig: OnboardConfig) {
        val checkDrawable = ContextCompat.getDrawable(
            requireContext(),
            R.drawable.ic_onboard_circle
        )

        // An invalid or empty colorDisable falls back to the onboard_disable resource color.
        val disableColor = parseColorSafe(
            currentConfig.onboardTheme.colorDisable,
            ContextCompat.getColor(requireContext(), R.color.onboard_disable)
        )

        // The tint applies only when the loaded drawable is a VectorDrawable or VectorDrawableCompat.
        if (checkDrawable is VectorDrawableCompat || checkDrawable is VectorDrawable) checkDrawable?.setTint(disableColor)

        // colorPrimary is passed through as a raw string, without going through parseColorSafe.
        binding.indicatorView.setTheme(currentConfig.onboardTheme.colorPrimary)
        binding.imgSkip.setImageDrawable(checkDrawable)
    }

    private fun toggleSkipState(currentConfig: OnboardConfig) {
        stateSkip = !stateSkip
        val drawableId = if (stateSkip) R.drawable.ic_onboard_checked else R.drawable.ic_onboard_circle
        val drawable = ContextCompat.getDrawable(requireContext(), drawableId)
        val colorDisable =
            parseColorSafe(currentConfig.onboardTheme.colorDisable, ContextCompat.getColor(requireContext(), R.color.onboard_disable))

        if (stateSkip) {
            // The checked drawable is tinted only when it is a LayerDrawable whose first layer is
            // a VectorDrawable. The unchecked drawable is tinted only when it is a VectorDrawable
            // itself.
            if (drawable is LayerDrawable) {
                drawable.getDrawable(0).let { layer ->
                    if (layer is VectorDrawable) layer.setTint(colorDisable)
                }
            }
        } else {
            if (drawable is VectorDrawable) drawable.setTint(colorDisable)
        }

        binding.imgSkip.setImageDrawable(drawable)
    }

    override fun onClickLink(onboard: OnboardEntry) {
        listener?.onClickLink(onboard)
    }

    private fun parseColorSafe(colorString: String?, fallback: Int): Int {
        return try {
            // Null or empty input returns the fallback without logging. Color.parseColor accepts
            // forms such as "#RRGGBB", "#AARRGGBB" or a known color name; any other text throws,
            // which is logged before the fallback is returned.
            if (colorString.isNullOrEmpty()) fallback else Color.parseColor(colorString)
        } catch (e: IllegalArgumentException) {
            Log.e(TAG, "Invalid color: $colorString")
            fallback
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Clears the binding so that no views are held after the view is destroyed.
        _binding = null
    }

    companion object {

        /** Log tag of the OnboardDialogFragment. */
        private const val TAG = "OnboardDialogFragment"

        /** Argument key for passing the onboarding configuration. */
        private const val ARG_CONFIG = "onboard_config"

        /**
         * Creates a new instance of OnboardDialogFragment with the provided OnboardConfig.
         *
         * @param config The configuration object containing settings for the onboarding process.
         * @return A new instance of OnboardDialogFragment with the given config.
         */
        @JvmStatic
        fun newInstance(config: OnboardConfig) = OnboardDialogFragment().apply {
            // The config goes into the arguments Bundle, so it is still there when the fragment
            // manager recreates the dialog.
            arguments = Bundle().apply {
                putParcelable(ARG_CONFIG, config)
            }
        }
    }
}
