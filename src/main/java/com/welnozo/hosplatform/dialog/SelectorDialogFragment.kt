/*
 * Shows a searchable list of SelectorDialogModel entries in a tall bottom sheet and reports the
 * entry the user picks. requestShow puts the list, a display name and an optional listener on a
 * new instance before showing it. onViewCreated then wires the list adapter, the search box and
 * the no-data label. Typing runs the adapter's Filter, which replaces the visible subset. A tap
 * goes to onSelected, which notifies the listeners and dismisses the sheet.
 */
package com.welnozo.hosplatform.dialog

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.FragmentSelectorDialogBinding
import com.welnozo.hosplatform.databinding.ItemSelectorBinding
import com.welnozo.hosplatform.model.SelectorDialogModel
import java.util.Locale

class SelectorDialogFragment : BaseBigBottomSheetDialogFragment(), SelectorListener {

    /**
     * Set only through requestShow before the dialog is shown; when it is null, nothing is loaded
     * and the no-data label stays hidden.
     */
    private var data: ArrayList<SelectorDialogModel>? = null

    private var selectorAdapter: SelectorAdapter? = null

    private var selectorListener: SelectorListener? = null

    /**
     * Inflated on first access in onCreateView; the same binding is reused after that.
     */
    private val binding: FragmentSelectorDialogBinding
            by lazy { FragmentSelectorDialogBinding.inflate(layoutInflater) }

    private var name: String = ""

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initialTheme()
        // This height matches the base class offset of one seventh, so together they fill the
        // window height.
        binding.parentLayout.layoutParams.height = dialogHeight
        selectorAdapter = SelectorAdapter(this)

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext(), RecyclerView.VERTICAL, false)
            adapter = selectorAdapter
            // Nested scrolling is turned off, so list scrolls are not handed to the surrounding
            // bottom sheet as nested scroll events.
            onFlingListener = null
            setHasFixedSize(true)
            isNestedScrollingEnabled = false
            addItemDecoration(
                DividerItemDecoration(
                    requireContext(),
                    DividerItemDecoration.VERTICAL,
                )
            )
        }

        data?.let { selectorAdapter?.setData(it) }
        binding.clearSearch.setOnClickListener {
            // Clearing the text fires onTextChanged, which restores the full list and hides this
            // button.
            binding.search.setText("")
        }
        binding.dismiss.setOnClickListener {
            dismiss()
        }

        // The label is a fixed prefix followed by name.
        binding.tvNoData.text =
            "\u0e44\u0e21\u0e48\u0e1e\u0e1a\u0e02\u0e49\u0e2d\u0e21\u0e39\u0e25" + name
        // The label shows only for a list that was supplied and is empty.
        if (data?.size == 0) {
            binding.tvNoData.visibility = View.VISIBLE
        } else {
            binding.tvNoData.visibility = View.GONE
        }

        binding.search.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(charSequence: CharSequence, start: Int, count: Int, after: Int) {
            }

            override fun onTextChanged(charSequence: CharSequence, start: Int, before: Int, count: Int) {
                // Android's Filter matches on a worker thread and posts the result back, so the
                // list updates after this call returns.
                selectorAdapter?.filter?.filter(charSequence)
                if (charSequence.isEmpty()) {
                    binding.clearSearch.visibility = View.GONE
                } else {
                    binding.clearSearch.visibility = View.VISIBLE
                }
            }

            override fun afterTextChanged(editable: Editable) {
            }
        })


    }

    private fun initialTheme() {
        BaseTheme.setTextColor(binding.dismiss, requireContext())
    }

    /**
     * If the hosting activity, the parent fragment and the explicit listener each implement
     * SelectorListener, each of them gets a call, in that order; then the sheet closes.
     */
    override fun onSelected(data: SelectorDialogModel, position: Int) {
        (activity as? SelectorListener)?.onSelected(data, position)
        (parentFragment as? SelectorListener)?.onSelected(data, position)
        selectorListener?.onSelected(data, position)
        dismiss()
    }

    /**
     * data holds the full list and filterData the subset currently shown; the row count and row
     * binding both read filterData.
     */
    inner class SelectorAdapter(private val listener: SelectorListener) :
        RecyclerView.Adapter<SelectorAdapter.ViewHolder>(), Filterable {
        var data: List<SelectorDialogModel> = mutableListOf()
        var filterData: List<SelectorDialogModel> = mutableListOf()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val v =
                LayoutInflater.from(parent.context).inflate(R.layout.item_selector, parent, false)
            return ViewHolder(v)
        }

        override fun getItemCount(): Int {
            return filterData.size
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            holder.bind(filterData[position].name)
            // position is the index in filterData, so after filtering it refers to the filtered
            // list. For example, with data [Apple, Banana, Cherry] and the query "an", the visible
            // list is [Banana] and a tap on it reports position 0.
            holder.itemView.setOnClickListener {
                listener.onSelected(filterData[position], position)
            }
        }

        /**
         * Renamed on the JVM because the setter of the data property already has the signature
         * setData(List).
         */
        @JvmName("setDataAndFilter")
        fun setData(data: List<SelectorDialogModel>) {
            this.data = data
            this.filterData = data
            notifyDataSetChanged()
        }

        override fun getFilter(): Filter = selectorFilter

        /**
         * Created once and then returned by every getFilter call.
         */
        private val selectorFilter: Filter by lazy {
            object : Filter() {
                override fun performFiltering(constraint: CharSequence?): FilterResults {
                    val text = constraint.toString()
                    // An empty query returns the full list without copying it.
                    val result = if (text.isEmpty()) {
                        data
                    } else {
                        val listFilteredData = arrayListOf<SelectorDialogModel>()
                        data.forEach {
                            // Case-insensitive substring match under Locale.ROOT; for example,
                            // "BAN" matches "Banana".
                            if (it.name.lowercase(Locale.ROOT)
                                    .contains(text.lowercase(Locale.ROOT))
                            ) {
                                listFilteredData.add(it)
                            }
                        }
                        listFilteredData
                    }

                    val filteredResults = FilterResults()
                    filteredResults.values = result

                    return filteredResults
                }

                override fun publishResults(
                    constraint: CharSequence?,
                    results: FilterResults?
                ) {
                    // Runs on the main thread; binding here is the fragment's binding, so the
                    // no-data label follows the filtered count.
                    filterData = results?.values as ArrayList<SelectorDialogModel>
                    if (filterData.isEmpty()) {
                        binding.tvNoData.visibility = View.VISIBLE
                    } else {
                        binding.tvNoData.visibility = View.GONE
                    }
                    notifyDataSetChanged()
                }
            }
        }

        inner class ViewHolder(itemsView: View) : RecyclerView.ViewHolder(itemsView) {
            /**
             * This item binding shadows the fragment's binding inside the holder.
             */
            private var binding: ItemSelectorBinding = ItemSelectorBinding.bind(itemsView)

            fun bind(data: String) {
                binding.item.text = data
            }
        }
    }

    companion object {
        /**
         * All fields are set before show, so onViewCreated already sees them.
         */
        @JvmStatic
        fun requestShow(
            fragmentManager: FragmentManager,
            data: ArrayList<SelectorDialogModel>,
            name: String,
            selectorListener: SelectorListener? = null
        ) {
            SelectorDialogFragment().also {
                it.data = data
                it.name = name
                it.selectorListener = selectorListener
            }.show(fragmentManager, TAG_SELECTOR_DIALOG)
        }
    }
}
