/*
 * Shows one saved card, taken from the CardDetailListItem passed to the constructor, and lets the
 * user delete it. onCreate wires everything: initValue fills the views, event hooks up the delete
 * button, and observe watches the activity-scoped CreditCardViewModel. Confirming the delete
 * dialog calls deleteCreditCard. When creditCardDelete then emits a result, a success dialog
 * appears, and its OK action posts true to toList.
 */
package com.welnozo.hosplatform.activity.setting.credit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.bumptech.glide.Glide
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.FragmentCreditCardDetailBinding
import com.welnozo.hosplatform.model.CardDetailListItem
import com.welnozo.hosplatform.util.CardDialog

/*
1. หน้าดูรายละเอียดของบัตร
 */
class CreditCardDetailFragment(val item: CardDetailListItem = CardDetailListItem()): Fragment() {
    private val viewModel: CreditCardViewModel by activityViewModels()
    /**
     * The binding is inflated lazily from layoutInflater, so onCreate can fill its views before
     * onCreateView returns the same root.
     */
    private val binding: FragmentCreditCardDetailBinding by lazy { FragmentCreditCardDetailBinding.inflate(layoutInflater) }

    // initFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // initValue, event and observe run in onCreate, before the view is attached, because the
        // lazy binding already exists by then.
        initValue()
        event()
        observe()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View = binding.root

    fun initValue(){
        // Set Value
        Glide.with(requireContext()).load(item.iconUrl).into(binding.imgCard)
        // A null or empty card number shows "-" instead, and the channel name below follows the
        // same rule.
        if(!item.cardNumber.isNullOrEmpty()){
            binding.tvCardName.text = item.cardNumber
        }else{
            binding.tvCardName.text = "-"
        }
        if(!item.paymentChannelName.isNullOrEmpty()){
            binding.tvCardTypeName.text = item.paymentChannelName
        }else{
            binding.tvCardTypeName.text = "-"
        }

        // The expiry warning card is visible only when isExpired is true and is removed from
        // layout otherwise.
        if(item.isExpired){
            binding.cvWarningExpired.visibility = View.VISIBLE
        }else{
            binding.cvWarningExpired.visibility = View.GONE
        }
    }

    fun event(){
        binding.btnDelete.setOnClickListener {
            // Show Confirm Dialog
            showDialogDelete()
        }
    }

    fun observe(){
        // This observer is tied to the fragment's own lifecycle and skips null values.
        viewModel.creditCardDelete.observe(this){
            if(it != null){
                showDialogDeleteSuccess(it.message)
                // The value is reset to null after the dialog is shown, so a later observer does
                // not show the same result again.
                viewModel.creditCardDelete.postValue(null)
            }
        }
    }

    // Show Dialog
    private fun showDialogDeleteSuccess(msg: String?){
        CardDialog.okDialog(
            requireContext(),
            msg ?: requireContext().getString(R.string.credit_card_dialog_delete_success)
        ){
            viewModel.toList.postValue(true)
        }.show()
    }

    private fun showDialogDelete(){
        CardDialog.deleteDialog(
            requireContext(),
            requireContext().getString(R.string.credit_card_dialog_confirm_message),
            {
                // Only the confirm action deletes the card, and the second lambda leaves the
                // dialog's cancel with no effect.
                viewModel.deleteCreditCard(item)
            },
            {
                // do nothing
            }
        ).show()
    }
}
