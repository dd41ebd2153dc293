/*
 * Shows order images in a three-column grid under a custom toolbar. Each factory intent sets only
 * one extra, a photo pack id or an order id. onCreate reads both keys, so the one not supplied
 * stays null, and onStart hands both to OrderImageAdapter with a cell width of a third of the
 * display. The grid and adapter are rebuilt on each onStart, using typefaces that onCreate must
 * load first.
 */
package co.velririx.albus.china.ui.image

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.os.Bundle
import android.view.MenuItem
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.GridLayoutManager
import app.imageselect.OrderImageAdapter
import app.ui.binding.RecyclerToolbarBinding
import app.util.AppUtils
import app.util.ImageOrientation
import co.velririx.albus.china.R
import timber.log.Timber

class OrderImageActivity : AppCompatActivity() {
    private lateinit var binding: RecyclerToolbarBinding
    private lateinit var mTypefaces: ArrayList<Typeface>
    private lateinit var mAdapter: OrderImageAdapter
    private var photoPackId: String? = null
    private var orderId: String? = null

    override fun onBackPressed() {
        Timber.d("onBackPressed: ")
        this.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        binding = DataBindingUtil.setContentView(this, R.layout.activity_order_image)

        mTypefaces = AppUtils.getTypefaces(applicationContext)

        photoPackId = intent.getStringExtra(PHOTO_PACK_ID_KEY)
        orderId = intent.getStringExtra(ORDER_ID_KEY)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // The toolbar's up arrow closes the screen, and the item still falls through to the
            // superclass.
            android.R.id.home -> {
                finish()
            }
        }

        return super.onOptionsItemSelected(item)
    }

    override fun onStart() {
        super.onStart()

        // The action bar's own title is blanked so only the custom toolbarTitle view shows text.
        binding.toolbar.toolbar.title = ""
        setSupportActionBar(binding.toolbar.toolbar)
        binding.toolbar.toolbarTitle.text = getString(R.string.order_image_tool_bar_text)
        // Needs getTypefaces to have returned at least one typeface.
        binding.toolbar.toolbarTitle.typeface = mTypefaces[0]

        supportActionBar?.apply {
            setHomeAsUpIndicator(R.drawable.icon_arrow_left_white)
            setDisplayHomeAsUpEnabled(true)
            setHomeButtonEnabled(true)
        }

        Timber.d("createView : ")

        // Each grid cell takes a third of the display width
        val width = ImageOrientation.getDisplaySize(this).x / 3

        mAdapter = OrderImageAdapter(applicationContext, width, photoPackId, orderId)

        binding.recyclerView.apply {
            setHasFixedSize(true)
            // Span count 3 matches the width divisor above, so three cells fill one row.
            layoutManager = GridLayoutManager(applicationContext, 3)
            adapter = mAdapter
        }
    }

    companion object {
        /**
         * These keys are shared by the factory methods and onCreate, so both sides must use the
         * same strings.
         */
        private const val PHOTO_PACK_ID_KEY = "photoPackId"
        private const val ORDER_ID_KEY = "orderId"

        @JvmStatic
        fun createPhotoPackIdIntent(context: Context, photoPackId: String?) =
            Intent(context, OrderImageActivity::class.java).apply {
                putExtra(PHOTO_PACK_ID_KEY, photoPackId)
            }

        @JvmStatic
        fun createOrderIdIntent(context: Context, orderId: String?) =
            Intent(context, OrderImageActivity::class.java).apply {
                putExtra(ORDER_ID_KEY, orderId)
            }
    }
}
