/*
 * Fragment that lists drug-refill groups through DrugRefillHeaderAdapter and shows a no-data label
 * when the groups hold no refill entries at all. Data comes from the constructor or from update.
 * Before the view exists, update only stores the list, and setValue later binds it. After that,
 * update pushes the list to the adapter and scrolls back to the top.
 */
package com.welnozo.hosplatform.activity.drug_refill;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnozo.hosplatform.activity.drug_refill.response.DrugRefillItem;
import com.welnozo.hosplatform.databinding.FragmentDrugRefillPostBinding;

import java.util.ArrayList;
import java.util.List;

public class DrugRefillPostFragment extends Fragment {
    private FragmentDrugRefillPostBinding binding;
    private Context context;
    private List<DrugRefillItem> drugRefill;
    private DrugRefillHeaderAdapter drugRefillHeaderAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The activity is captured before onCreateView runs, so setValue has a context for the
        // adapter and layout manager.
        context = getActivity();
    }

    /**
     * The no-argument form supplies an empty list so a fragment recreated by the framework shows
     * no data instead of failing on null.
     */
    public DrugRefillPostFragment() {
        this(new ArrayList<>());
    }

    public DrugRefillPostFragment(List<DrugRefillItem> drugRefillItems) {
        this.drugRefill = drugRefillItems;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDrugRefillPostBinding.inflate(inflater, container, false);
        setValue();
        return binding.getRoot();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * Runs on each view creation and builds a fresh adapter bound to the current list.
     */
    private void setValue(){
        drugRefillHeaderAdapter = new DrugRefillHeaderAdapter(context);
        binding.recViewPost.setLayoutManager(new LinearLayoutManager(context));
        binding.recViewPost.setAdapter(drugRefillHeaderAdapter);
        drugRefillHeaderAdapter.updateData(drugRefill);

        // Counts entries across all groups, so groups that exist but are all empty still count as
        // no data, for example three groups of size 0 give total 0.
        int total = 0;
        for (DrugRefillItem drugRefillItem : drugRefill){
            total = total + drugRefillItem.getDrugRefillList().size();
        }

        // The label is only ever made visible here; update never shows or hides it again.
        if(total == 0){
            binding.tvNoData.setVisibility(View.VISIBLE);
        }


    }

    public void update(List<DrugRefillItem> drugRefillItems) {
        this.drugRefill = drugRefillItems;
        // A null adapter means the view is not built yet, so the stored list is picked up later by
        // setValue.
        if(drugRefillHeaderAdapter != null){
            drugRefillHeaderAdapter.updateData(drugRefillItems);
            binding.recViewPost.scrollToPosition(0);
        }

    }

}
