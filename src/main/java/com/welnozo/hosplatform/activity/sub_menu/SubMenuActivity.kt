/*
 * Passes a title and a JSON list of sub-menu entries between screens. createIntent packs both into
 * extras. onCreate parses the list into SubMenuAdapter, which reports taps back through
 * onSubMenuItemClick to MenuNavigation with no queue model.
 */
package com.welnozo.hosplatform.activity.sub_menu

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.recyclerview.widget.LinearLayoutManager
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.databinding.ActivitySubMenuBinding
import com.welnozo.hosplatform.model.SubMenuConfigItem
import com.welnozo.hosplatform.util.ViewUtils

/**
 * Lists the entries of a menu that has several sub-menus; a tap navigates like a home tile.
 */
class SubMenuActivity : BaseActivity(), SubMenuAdapter.SubMenuListener {

    private val binding by lazy { ActivitySubMenuBinding.inflate(layoutInflater) }
    private val adapter = SubMenuAdapter(this)

    companion object {
        private const val EXTRA_TITLE = "title"
        private const val EXTRA_SUB_MENU = "sub_menu"

        // @JvmStatic lets Java callers write SubMenuActivity.createIntent without going through
        // Companion.
        @JvmStatic
        fun createIntent(context: Context, title: String?, subMenuJson: String): Intent =
            Intent(context, SubMenuActivity::class.java).apply {
                putExtra(EXTRA_TITLE, title)
                putExtra(EXTRA_SUB_MENU, subMenuJson)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)
        BaseTheme.setHeaderColor(binding.rlHeader, this)
        binding.tvTitle.text = intent.getStringExtra(EXTRA_TITLE)
        binding.imgBack.setOnClickListener { finish() }

        binding.recyclerViewMenu.layoutManager = LinearLayoutManager(this)
        binding.recyclerViewMenu.adapter = adapter
        // The TypeToken keeps the element type SubMenuConfigItem, which erasure would drop, so
        // Gson builds real items instead of generic maps.
        val type = object : TypeToken<ArrayList<SubMenuConfigItem>>() {}.type
        // A missing extra yields a null string, and Gson then returns null, which the next line
        // turns into an empty list. Malformed JSON throws instead of returning.
        val subMenu: ArrayList<SubMenuConfigItem>? = Gson().fromJson(intent.getStringExtra(EXTRA_SUB_MENU), type)
        adapter.setData(subMenu ?: arrayListOf())
    }

    override fun onSubMenuItemClick(data: SubMenuConfigItem) {
        MenuNavigation.checkEventNavigationSubMenu(this, data, lastQueueModel = null)
    }
}
