/*
 * Screen that shows one contact's details. It reads the contact from the launching intent, writes
 * the name and relation into bound text views and lists the phone numbers through
 * PhoneNumberAdapter. Tapping the back image closes the screen.
 */
package com.welnozo.hosplatform.activity.setting.profileContact;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.welnozo.hosplatform.BaseActivity;
import com.welnozo.hosplatform.R;
import com.welnozo.hosplatform.databinding.ActivityProfileContactDetailBinding;

public class ProfileContactDetail extends BaseActivity implements View.OnClickListener {
    ActivityProfileContactDetailBinding binding;
    ContactInformationModel cotact;
    private PhoneNumberAdapter phonenumberAdapter;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_profile_contact_detail);

        // The intent must carry a ContactInformationModel under "person", because
        // setListphoneNumber uses it without a null check.
        cotact = getIntent().getParcelableExtra("person");
        binding.imgBack.setOnClickListener(this);

        // Sets the layout manager before setListphoneNumber attaches the adapter.
        initialEvent();

        setListphoneNumber();
    }


    private void initialEvent() {
        // Fixed size tells RecyclerView that changes to the items do not resize the list view
        // itself.
        binding.recyclerView2.setHasFixedSize(true);
        binding.recyclerView2.setLayoutManager(new LinearLayoutManager(this));
    }

    private void setListphoneNumber() {


        binding.textName.setText(cotact.getPerson_name());
        binding.textRelation.setText(cotact.getPerson_relation());

        phonenumberAdapter = new PhoneNumberAdapter(cotact.getContactphonenumberModel(), getApplicationContext());
        binding.recyclerView2.setAdapter(phonenumberAdapter);
    }

   

    @Override
    public void onClick(View v) {
        // imgBack is the only view registered with this listener, so it is the only id handled.
        switch (v.getId()) {
            case R.id.imgBack:
               finish();
               break;
        }
    }
}
