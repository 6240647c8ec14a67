/*
 * Fragment that lists drug-refill groups that cannot be received, using
 * DrugRefillNotReceiveHeaderAdapter, and shows a no-data label when those groups contain no
 * entries. Its flow matches the posted-refill fragment: the constructor or update stores the list,
 * and onCreateView binds it. Later updates go straight to the adapter and scroll to the first row.
 */
package com.welnozo.hosplatform.activity.drug_refill;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnozo.hosplatform.activity.drug_refill.response.DrugCannotRefillItem;
import com.welnozo.hosplatform.databinding.FragmentDrugRefillPostNoReceiveBinding;

import java.util.ArrayList;
import java.util.List;

public class DrugRefillPostNoReceiveFragment extends Fragment {
    private FragmentDrugRefillPostNoReceiveBinding binding;
    /**
     * Held as an Activity because getActivity is the only source; it is null until onCreate runs.
     */
    private Activity context;
    private List<DrugCannotRefillItem> drugCannotRefillItems;
    private DrugRefillNotReceiveHeaderAdapter drugRefillNotReceiveHeaderAdapter;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        context = getActivity();
    }

    /**
     * Delegating to an empty list keeps setValue's loop valid when the framework recreates the
     * fragment with no arguments.
     */
    public DrugRefillPostNoReceiveFragment() {
        this(new ArrayList<>());
    }

    /**
     * The list is kept by reference, and its contents are first shown when the view is created.
     */
    public DrugRefillPostNoReceiveFragment(List<DrugCannotRefillItem> drugCannotRefillItems) {
        this.drugCannotRefillItems = drugCannotRefillItems;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        binding = FragmentDrugRefillPostNoReceiveBinding.inflate(inflater, container, false);
        setValue();
        return binding.getRoot();
    }

    /**
     * Each call creates a new adapter, so the adapter from an earlier view is dropped when the
     * view is rebuilt.
     */
    private void setValue(){
        drugRefillNotReceiveHeaderAdapter = new DrugRefillNotReceiveHeaderAdapter(context);
        binding.recViewPostNoReceive.setLayoutManager(new LinearLayoutManager(context));
        binding.recViewPostNoReceive.setAdapter(drugRefillNotReceiveHeaderAdapter);
        drugRefillNotReceiveHeaderAdapter.updateData(drugCannotRefillItems);

        // Sums the refill entries in every group; the label appears only when that sum is 0, for
        // example groups of sizes 0 and 2 give 2 and keep it hidden.
        int total = 0;
        for (DrugCannotRefillItem drugRefillItem : drugCannotRefillItems){
            total = total + drugRefillItem.getDrugRefillList().size();
        }

        // Visibility is set only in this direction, so an update that brings data later leaves a
        // shown label in place.
        if(total == 0){
            binding.tvNoData.setVisibility(View.VISIBLE);
        }


    }

    public void update(List<DrugCannotRefillItem> drugCannotRefillItems) {
        this.drugCannotRefillItems = drugCannotRefillItems;
        // Before onCreateView the adapter is null, so only the field changes and setValue binds
        // the new list afterwards.
        if(drugRefillNotReceiveHeaderAdapter != null){
            drugRefillNotReceiveHeaderAdapter.updateData(drugCannotRefillItems);
            // Scrolling to the first row keeps a reused scroll position from pointing into the
            // replaced list.
            binding.recViewPostNoReceive.scrollToPosition(0);
        }

    }

}
