/*
 * Chooses at start between the tutorial pager and HomeActivity from the flag in StoreData. The
 * pages are built from the tutorial_images array resource, one ImageView each. dontShowAgain
 * mirrors a box drawn as two alternating images.
 */
package com.welnozo.hosplatform.activity.tutorial

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.activity.HomeActivity
import com.welnozo.hosplatform.databinding.ActivityTutorialBinding
import com.welnozo.hosplatform.util.StoreData

/**
 * Tutorial pages shown before Home. With "don't show again" ticked, accepting stores the choice
 * and later starts go straight to Home.
 */
class TutorialActivity : BaseActivity() {

    private val binding by lazy { ActivityTutorialBinding.inflate(layoutInflater) }
    private lateinit var storeData: StoreData
    private var dontShowAgain = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        storeData = StoreData(this)
        // Checked before setContentView, so a returning user never inflates the layout; the early
        // return also skips all listener setup.
        if (storeData.isWatchTutorial()) {
            toHome()
            return
        }
        setContentView(binding.root)
        setPages()
        // Brings the two icons in line with the false default, so exactly one of them shows from
        // the start.
        setDontShowAgain(false)
        binding.dontShowBox.setOnClickListener { setDontShowAgain(!dontShowAgain) }
        binding.btnAccept.setOnClickListener {
            if (dontShowAgain) storeData.setWatchTutorial(true)
            toHome()
        }
    }

    private fun setPages() {
        val images = resources.obtainTypedArray(R.array.tutorial_images)
        // getResourceId falls back to 0 for an entry that is not a resource; an array of three
        // drawables yields three ids, and getCount then returns 3.
        val pages = (0 until images.length()).map { images.getResourceId(it, 0) }
        // The typed array must be recycled once the ids are copied out; the list holds plain ints
        // and never reads the array again.
        images.recycle()
        binding.viewpager.adapter = TutorialPagerAdapter(pages)
        binding.indicator.setViewPager(binding.viewpager)
    }

    private fun setDontShowAgain(checked: Boolean) {
        dontShowAgain = checked
        binding.imgCheck.visibility = if (checked) View.VISIBLE else View.GONE
        binding.imgUnCheck.visibility = if (checked) View.GONE else View.VISIBLE
    }

    private fun toHome() {
        startActivity(Intent(this, HomeActivity::class.java))
        finish()
    }

    private class TutorialPagerAdapter(private val pages: List<Int>) : PagerAdapter() {
        override fun getCount(): Int = pages.size

        /**
         * instantiateItem returns the ImageView itself as the page key, so an identity check is
         * enough, and destroyItem can cast the key back to a View.
         */
        override fun isViewFromObject(view: View, obj: Any): Boolean = view === obj

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val imageView = ImageView(container.context)
            imageView.scaleType = ImageView.ScaleType.FIT_CENTER
            imageView.setImageResource(pages[position])
            container.addView(imageView)
            return imageView
        }

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }
    }
}
