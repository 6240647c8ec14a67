/*
 * Shows a two-option language picker that marks the language saved in StoreData with a check image
 * and writes "th" or "en" back when a row is tapped. onCreate inflates the lazy binding, applies
 * the screen and theme styling, and reads the stored language once to choose the visible check. It
 * then wires the back and row listeners. After that, each tap updates both the stored value and
 * the checks directly, without reading storage again.
 */
package com.welnozo.hosplatform.activity.setting

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatImageView

import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.ActivityChangeLanguageBinding
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

class ChangeLanguageActivity : BaseActivity() {

    private val binding : ActivityChangeLanguageBinding by lazy {
        ActivityChangeLanguageBinding.inflate(layoutInflater)
    }

    /** Android lifecycle **/
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        initialTheme()
        setViewValue()
        initialEvent()
    }

    private fun setViewValue() {
        val storeData = StoreData(this)
        // Any stored value other than "th", including an empty one, shows the English check.
        if(storeData.userLang == "th"){
            binding.imgCheckThai.visibility = View.VISIBLE
            binding.imgCheckEnglish.visibility = View.GONE
        }else{
            binding.imgCheckThai.visibility = View.GONE
            binding.imgCheckEnglish.visibility = View.VISIBLE
        }
    }

    private fun initialTheme() {
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        BaseTheme.setImageTintColor(binding.imgCheckThai, this)
        BaseTheme.setImageTintColor(binding.imgCheckEnglish as AppCompatImageView, this)
    }

    private fun initialEvent() {
        binding.imgBack.setOnClickListener {
            this.finish()
        }
        binding.rlThai.setOnClickListener {
            this.setThai()
        }
        binding.rlEnglish.setOnClickListener {
            this.setEnglish()
        }
    }

    /**
     * The choice is saved at once. Only the two check images change here, and no other text on the
     * screen is reloaded.
     */
    private fun setThai() {
        val storeData = StoreData(this)
        storeData.userLang = "th"
        binding.imgCheckThai.visibility = View.VISIBLE
        binding.imgCheckEnglish.visibility = View.GONE
    }

    private fun setEnglish() {
        val storeData = StoreData(this)
        storeData.userLang = "en"
        binding.imgCheckThai.visibility = View.GONE
        binding.imgCheckEnglish.visibility = View.VISIBLE
    }
}
