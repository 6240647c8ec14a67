/*
 * Shows the payment history for one notification in an expandable list and reports errors as alert
 * dialogs. newInstance puts the notification ID into the arguments, and onCreateView reads it
 * back. onCreateView also wires the header adapter, with this fragment as its click listener, and
 * subscribes to the activity-scoped PaymentViewModel. Each onResume reloads history for that ID.
 * The loaded headers feed the adapter, and the history list toggles the empty-state label.
 */
package com.welnozo.hosplatform.activity.payment.payhistory

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager

import com.welnozo.hosplatform.activity.payment.PaymentViewModel
import com.welnozo.hosplatform.activity.payment.payhistory.payhistory_adapter.PayHistoryExpandableHeaderAdapter
import com.welnozo.hosplatform.databinding.FragmentPayHistoryBinding
import com.welnozo.hosplatform.util.NumberUtils
import com.welnozo.hosplatform.util.ScbAlert

class PayHistoryFragment : Fragment(), OnPayHistoryClick {
    private var notificationID: Int = 0
    /**
     * Scoped to the host activity, so its data and loads are shared with that activity's other
     * fragments.
     */
    private val viewModel: PaymentViewModel by activityViewModels()
    /**
     * Inflated once on first use and kept for the fragment's lifetime, so the same view tree is
     * returned if the view is created again.
     */
    private val binding: FragmentPayHistoryBinding by lazy {
        FragmentPayHistoryBinding.inflate(layoutInflater)
    }

    companion object {
        fun newInstance(notificationID: Int): PayHistoryFragment {
            return PayHistoryFragment().apply {
                arguments = Bundle().apply {
                    putInt("NOTIFICATION_ID", notificationID)
                }
            }
        }
    }

    private lateinit var payHistoryExpandableHeaderAdapter: PayHistoryExpandableHeaderAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Falls back to 0 when no arguments were supplied.
        notificationID = arguments?.getInt("NOTIFICATION_ID") ?: 0

        // Must be assigned before observeUI, because the header observer calls setData on this
        // lateinit field.
        payHistoryExpandableHeaderAdapter = PayHistoryExpandableHeaderAdapter(context, this)

        binding.rvPayHistory.layoutManager = LinearLayoutManager(context)
        binding.rvPayHistory.adapter = payHistoryExpandableHeaderAdapter

        observeUI()

        return binding.root
    }

    private fun observeUI() {
        // Like the observers below, this one is bound to the view's lifecycle.
        viewModel.errorHistory.observe(viewLifecycleOwner) {
            ScbAlert(context).alertWithMessageDialog(it.msg)
        }

        viewModel.errorNetworkHistory.observe(viewLifecycleOwner) {
            ScbAlert(context).alertWithMessageDialog(it.msg)
        }

        viewModel.daoPaymentHistory.observe(viewLifecycleOwner) {
            if(it.paymentHistoryList.isNullOrEmpty()) binding.tvNoHistory.visibility = View.VISIBLE
            else binding.tvNoHistory.visibility = View.GONE
        }

        viewModel.payHistoryMenuHeader.observe(viewLifecycleOwner) {
            payHistoryExpandableHeaderAdapter.setData(it)
        }
    }

    fun showAlertMessage(msg: String) {
        ScbAlert(context).alertWithMessageDialog(msg)
    }

    override fun onResume() {
        super.onResume()
        // Reloads on every resume, so the list refreshes each time the screen comes back to the
        // foreground.
        viewModel.getPaymentHistory(notificationID)
    }

    override fun refEmpty(list: ArrayList<ObjPayHistoryInvoice>) {
        var sum = 0.0
        val refEmptyList = StringBuilder(100)
        // Example: invoices A1 at "100" and A2 at "50.5" give a sum of 150.5 and the id text
        // "A1,A2". Both are embedded in the alert.
        for (i in 0 until list.size) {
            sum += list[i].invoiceAmount.toDouble()
        }
        // Comma-separated invoice ids, trailing comma removed
        list.forEach {
            refEmptyList.append(it.invoiceId).append(",")
        }
        refEmptyList.deleteCharAt(refEmptyList.length - 1)
        showAlertMessage("พบปัญหาการออกใบเสร็จของใบแจ้งค่ารักษาพยาบาลเลขที่ $refEmptyList ยอดชำระ ${
            NumberUtils.decimalFormat(
                sum
            )
        } บาท กรุณาติดต่อเจ้าหน้าที่ทางการเงิน"
        )
    }
}
