/*
 * Shows the stored mobile number, and the address for the currently selected hospital code, in a
 * data-bound layout. The binding is inflated in onCreateView and filled in onViewCreated, so its
 * views exist before setValueUI reads from StoreData.
 */
package com.welnozo.hosplatform.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.FragmentProfileDetailBinding;
import com.welnozo.hosplatform.util.StoreData;

public class ProfileDetailFragment extends Fragment {

    private FragmentProfileDetailBinding binding;

    public ProfileDetailFragment() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned root view to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_profile_detail, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setValueUI();
    }

    private void setValueUI() {
        StoreData storeData = new StoreData(requireContext());
        binding.tvMobileNo.setText(storeData.getMobile());
        // The address is fetched with the hospital code StoreData holds as selected, not with a
        // fixed key.
        binding.tvAddress.setText(storeData.getAddress(storeData.getSelectedHospitalCode()));
    }
}
