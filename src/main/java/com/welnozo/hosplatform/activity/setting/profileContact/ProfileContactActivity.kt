/*
 * Shows the contact list stored for the currently selected hospital's profile as a vertical
 * RecyclerView. onCreate sets the layout, applies the screen adjustment, wires the back button and
 * colours the header. Every onResume then sets up the list's layout manager and reloads the
 * contacts from StoreData into a fresh ProfileContactListAdapter. If no profile or contact list is
 * stored, the list is left as it was.
 */
package com.welnozo.hosplatform.activity.setting.profileContact

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.welnozo.hosplatform.BaseActivity
import com.welnozo.hosplatform.BaseTheme
import com.welnozo.hosplatform.R
import com.welnozo.hosplatform.databinding.ActivityProfileContactBinding
import com.welnozo.hosplatform.model.ContactListItem
import com.welnozo.hosplatform.util.StoreData
import com.welnozo.hosplatform.util.ViewUtils

class ProfileContactActivity: BaseActivity(), View.OnClickListener{
    /**
     * Inflated on first access, which is the setContentView call in onCreate.
     */
    private val binding by lazy {
        ActivityProfileContactBinding.inflate(layoutInflater)
    }

    private var profileContactListAdapter: ProfileContactListAdapter? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(binding.root)
        ViewUtils.applyScreen(binding.main,this)

        binding.imgBack.setOnClickListener(this)

        initialTheme()
    }

    private fun initialTheme(){
        BaseTheme.setHeaderColor(binding.rlHeader,this)
    }

    /**
     * Runs on every resume, so a new LinearLayoutManager replaces the previous one each time.
     */
    private fun initialEvent(){
        binding.listView1Contact.setHasFixedSize(true)
        binding.listView1Contact.layoutManager = LinearLayoutManager(this)
    }

    private fun initContact(){
        val data = StoreData(this)
        // Null when no profile is stored for the selected code or when it has no contact list;
        // either case skips the adapter update.
        val profileContact = data.getProfile(data.selectedHospitalCode)?.contactList

        if (profileContact != null){
            setContactProfileList(profileContact)
        }
    }

    private fun setContactProfileList(contactInformationModelList: List<ContactListItem>){
        // A new adapter replaces any earlier one, so the list always reflects the latest stored
        // data.
        profileContactListAdapter = ProfileContactListAdapter(contactInformationModelList, this)
        binding.listView1Contact.adapter = profileContactListAdapter
    }

    override fun onClick(v: View) {
        when (v.id) {
            R.id.imgBack -> {
                finish()
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // Reloading here rather than in onCreate picks up contact changes made while another
        // screen was in front.
        initialEvent()
        initContact()
    }
}
