/*
 * Hosts InvitationCodeFragment in a data-bound layout with an up arrow in the action bar. It also
 * holds an SmsAuthViewModel supplied by Koin at activity scope. The binding takes the activity as
 * its lifecycle owner, so LiveData bound in the layout follows this activity's lifecycle.
 */
package co.velririx.albus.china.ui.invitation

import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import app.sms.InvitationCodeFragment
import app.sms.SmsAuthViewModel
import app.ui.binding.IncludeBottomNavigationHostBinding
import co.velririx.albus.china.util.addFragment
import co.velririx.albus.china.R
import org.koin.androidx.viewmodel.ext.android.viewModel

class InvitationCodeActivity : AppCompatActivity() {
    private lateinit var binding: IncludeBottomNavigationHostBinding
    private val viewModel by viewModel<SmsAuthViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_invitation_code)
        binding.lifecycleOwner = this

        supportActionBar?.apply {
            setDisplayShowHomeEnabled(true)
            setDisplayHomeAsUpEnabled(true)
        }

        // Add the fragment only on first creation, not after a state restore
        if (savedInstanceState == null) {
            addFragment(InvitationCodeFragment.newInstance())
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // Home is the up arrow enabled above. Pressing it finishes the activity, and the
        // superclass then still handles the item.
        when (item?.itemId) {
            android.R.id.home -> {
                this.finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }
}
