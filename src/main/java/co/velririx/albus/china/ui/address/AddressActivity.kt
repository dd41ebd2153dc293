/*
 * Hosts the address-editing screen: it reads launch extras and hands them to an
 * AddressEditFragment, while the companion Launcher builds the matching Intents. Each builder
 * writes a different subset of the keys "monthFistDate", "defaultLayoutHeight", "activity" and
 * "photoPackId". onCreate reads all four, so any key a builder leaves out arrives as -1 for the
 * numbers and null for the strings.
 */
package co.velririx.albus.china.ui.address

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import co.velririx.albus.china.R
import app.ui.binding.ContainerBinding as ActivityAddressBinding
import app.util.addFragment
import app.address.edit.AddressEditFragment
import app.address.edit.AddressViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import timber.log.Timber

/**
 * 주소 입력하는 Activity
 */
class AddressActivity : AppCompatActivity() {

    private lateinit var binding: ActivityAddressBinding
    /**
     * Resolved through Koin and scoped to this activity, so the same instance survives
     * configuration changes.
     */
    private val viewModel: AddressViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs on every creation, including recreation, and before the layout is inflated.
        viewModel.markFirstImageSelectEnd()
        binding = DataBindingUtil.setContentView(this, R.layout.activity_address)
        binding.lifecycleOwner = this
        supportActionBar?.apply {
            this.title = getString(R.string.address_tool_bar_text)
        }
        // On recreation the fragment manager restores the existing fragment, so adding another one
        // here would stack a second copy.
        if (savedInstanceState == null) {
            // Example: an Intent from newIntentForActivity yields fistDate -1, defaultHeightLayout
            // -1 and photoPackId null.
            val fistDate = intent.getLongExtra("monthFistDate", -1)
            val defaultHeightLayout = intent.getIntExtra("defaultLayoutHeight", -1)
            val activity = intent.getStringExtra("activity")
            val photoPackId = intent.getStringExtra("photoPackId")
            addFragment(AddressEditFragment.newInstance(fistDate, defaultHeightLayout, activity, photoPackId))
        }
    }

    /**
     * 주소 입력에 필요한 Intent를 만들어 주는 곳.
     */
    companion object Launcher {

        fun newIntentWithLayoutHeight(
            context: Context,
            monthFirstDate: Long,
            defaultLayoutHeight: Int
        ): Intent {
            Timber.d("### monthFirstDate: $monthFirstDate")
            return Intent(context, AddressActivity::class.java).apply {
                this.putExtra("monthFistDate", monthFirstDate)
                this.putExtra("defaultLayoutHeight", defaultLayoutHeight)
            }
        }

        /**
         * 포토팩에 대한 정보를 가지고 있는곳.
         */
        fun newIntentWithPhotoPack(
            context: Context,
            monthFirstDate: Long,
            activity: String,
            photoPackId: String
        ): Intent {
            return Intent(context, AddressActivity::class.java).apply {
                this.putExtra("monthFistDate", monthFirstDate)
                this.putExtra("activity", activity)
                this.putExtra("photoPackId", photoPackId)
            }
        }

        /**
         * Sets only the caller label, with no date, height or photo pack.
         */
        fun newIntentForActivity(context: Context, activity: String): Intent {
            return Intent(context, AddressActivity::class.java).apply {
                this.putExtra("activity", activity)
            }
        }
    }
}
