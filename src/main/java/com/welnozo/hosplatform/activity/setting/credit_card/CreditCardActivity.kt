/*
 * Hosts the credit-card settings screens in one container: it starts with the list fragment and
 * swaps in a detail fragment when the shared view model publishes a selected card. Fragments reach
 * the activity only through LiveData on that view model. A non-null creditCardDetail pushes a
 * detail screen onto the back stack, and a non-null toList pops it. Each is reset to null after
 * handling so the same event is not acted on twice. The toolbar back button and system back both
 * pop the stack first and finish only when it is empty.
 */
package com.welnozo.hosplatform.activity.setting.credit_card

import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityCreditCardBinding
import com.welnozo.hosplatform.util.CardDialog
import com.welnozo.hosplatform.util.ViewUtils

class CreditCardActivity : BaseActivity() {

    private val viewModel by viewModels<CreditCardViewModel>()

    private val binding: ActivityCreditCardBinding by lazy {
        ActivityCreditCardBinding.inflate(layoutInflater)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main, this)

        // Runs only on first creation; after recreation the fragment manager restores the list
        // fragment itself, so adding it again would stack a duplicate.
        if (savedInstanceState == null) {
            initValue()
        }
        event()
        observe()
    }

    private fun initValue() {
        addFragment(CreditCardListFragment())
    }

    private fun event() {
        binding.imgBack.setOnClickListener {
            customBackPressed()
        }

        // Registered with this activity as owner, so the callback is removed with it and replaces
        // the default back behaviour for as long as it is enabled.
        onBackPressedDispatcher.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                customBackPressed()
            }
        })
    }

    private fun observe() {
        viewModel.loading.observe(this) {
            ViewUtils.showLoading(this, it)
        }
        viewModel.errorNetwork.observe(this) {
            it.msg?.let { it1 -> showAlertMessage(it1) }
        }
        viewModel.error.observe(this) {
            it.msg?.let { it1 -> showAlertMessage(it1) }
        }
        viewModel.toList.observe(this) {
            // The null check skips the reset value posted below, so it does not trigger a second
            // pop.
            if (it != null) {
                supportFragmentManager.popBackStack()
                viewModel.toList.postValue(null)
            }
        }
        viewModel.creditCardDetail.observe(this) {
            it?.let {
                // Added to the back stack so that back, or a later toList event, returns to the
                // list underneath.
                replaceFragment(CreditCardDetailFragment(it), true)
                viewModel.creditCardDetail.postValue(null)
            }
        }
    }

    private fun showAlertMessage(message: String) {
        CardDialog.okDialog(this, message) {}.show()
    }

    private fun customBackPressed() {
        // A count of zero means only the list fragment, which was added without a back-stack
        // entry, is showing.
        if (supportFragmentManager.backStackEntryCount == 0) {
            finish()
        } else {
            supportFragmentManager.popBackStack()
        }
    }

    /**
     * Not added to the back stack, so this fragment stays as the base screen that popping never
     * removes.
     */
    private fun addFragment(fragment: Fragment) {
        supportFragmentManager.beginTransaction().add(binding.frmMain.id, fragment).commit()
    }

    private fun replaceFragment(fragment: Fragment, addBackStack: Boolean = false) {
        val transition = supportFragmentManager.beginTransaction()
        // The four animations are, in order, enter, exit, pop-enter and pop-exit, so popping plays
        // the reverse transition.
        transition.setCustomAnimations(
            R.anim.slide_in,
            R.anim.fade_out,
            R.anim.fade_in,
            R.anim.slide_out
        )
        transition.replace(binding.frmMain.id, fragment)
        if (addBackStack) {
            transition.addToBackStack(null)
        }
        transition.commit()
    }
}
