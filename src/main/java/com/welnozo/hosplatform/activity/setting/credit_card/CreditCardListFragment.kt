/*
 * Lists the user's saved cards in a vertical RecyclerView through CreditCardAdapter, backed by the
 * activity-scoped CreditCardViewModel. onCreate sets up the list and starts observing
 * creditCardLists. Every onResume calls getCreditCardList, so the data is fetched again each time
 * the fragment resumes. Tapping a row posts that card to creditCardDetail in the shared view
 * model.
 */
package com.welnozo.hosplatform.activity.setting.credit_card

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.databinding.FragmentCreditCardListBinding
import com.welnozo.hosplatform.model.CardDetailListItem

class CreditCardListFragment : Fragment(), CreditCardAdapter.CreditCardListener {

    // INIT VIEW MODEL
    private val viewModel: CreditCardViewModel by activityViewModels()

    // INIT ADAPTER
    private val creditCardAdapter by lazy { CreditCardAdapter(requireContext(),this) }
    // INIT BINDING
    private val binding: FragmentCreditCardListBinding by lazy { FragmentCreditCardListBinding.inflate(layoutInflater) }

    // initFragment
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        event()
        observe()
    }

    override fun onResume() {
        super.onResume()
        viewModel.getCreditCardList()
    }

    fun event() {
        binding.recView.adapter = creditCardAdapter

        with(binding.recView) {
            this.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            this.adapter = creditCardAdapter
            // Setting onFlingListener to null clears any fling handler already attached to the
            // RecyclerView.
            this.onFlingListener = null
        }
    }
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return binding.root
    }
    /**
     * The adapter receives this fragment as its listener, so a row tap ends up here.
     */
    override fun onItemClick(card: CardDetailListItem) {
        viewModel.creditCardDetail.postValue(card)
    }

    private fun observe() {
        // reactive State
        viewModel.creditCardLists.observe(this) { list ->
            if (!list.isNullOrEmpty()) {
                binding.recView.visibility = View.VISIBLE
                binding.tvCardName.visibility = View.VISIBLE
                binding.tvNotFound.visibility = View.GONE
                // The adapter receives a new mutable copy of the observed list rather than the
                // LiveData's own list.
                creditCardAdapter.setData(list.toMutableList())
            } else {
                binding.recView.visibility = View.GONE
                binding.tvCardName.visibility = View.GONE
                binding.tvNotFound.visibility = View.VISIBLE
            }
        }
    }

}
