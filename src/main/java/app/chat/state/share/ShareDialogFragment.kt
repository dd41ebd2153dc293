/*
 * Shows a full-screen dialog with an image loaded from a file above a list of share targets, and
 * sizes the image so both fit on the screen. A host creates it with newInstance, which packs the
 * file path and target names into the arguments. onCreateView reads them back, sizes the square
 * image, loads it through Picasso and fills the list. A tapped target calls the host's onShare
 * with the path, the target's name and the redeem code, and each dismissal calls onShareDismissed.
 * Taps on the backdrop or the cancel button dismiss the dialog, while the content panel swallows
 * its own touches.
 */
package app.chat.state.share

import android.app.Dialog
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.fragment.app.DialogFragment
import app.ui.binding.ShareDialogBinding as FragmentShareDialogBinding
import app.ui.orderbar.AddressItemDecoration
import app.util.AppUtils
import app.util.ImageOrientation as DisplayUtils
import co.velririx.albus.china.R
import com.squareup.picasso.Callback
import com.squareup.picasso.Picasso
import java.io.File

class ShareDialogFragment : DialogFragment() {

    private lateinit var binding: FragmentShareDialogBinding
    private lateinit var listener: ShareDialogListener
    private val itemNameList = arrayListOf<String>()

    interface ShareDialogListener {
        fun onShare(filePath: String, v: String, code: String)
        fun onShareDismissed()
    }

    /**
     * listener is set only when the host context implements ShareDialogListener; onShare and
     * onDismiss both read it, so the host must implement the interface.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        if (context is ShareDialogListener) {
            listener = context
        }
    }

    /**
     * Uses the transparent dialog theme, so the layout's own root view forms the visible backdrop.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(context!!, R.style.TransparentDialogTheme)

        // 表示をフルスクリーン
        dialog.window?.setFlags(
            WindowManager.LayoutParams.FLAG_FULLSCREEN,
            WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN
        )

        AppUtils.getTypefaces(context)

        // Tapしたら閉じる
        dialog.setCancelable(true)
        dialog.setCanceledOnTouchOutside(true)

        return dialog
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        binding = FragmentShareDialogBinding.inflate(inflater, container, false)

        var filePath = ""
        var code = ""
        var itemNames = arrayListOf<String>()
        arguments?.apply {
            // requireNotNull throws IllegalArgumentException when the list or path is absent; the
            // redeem code falls back to an empty string.
            itemNames = requireNotNull(getStringArrayList(ITEM_NAME_LIST_KEY))
            filePath = requireNotNull(getString(FILE_PATH_KEY))
            code = getString(REDEEM_CODE_KEY, "")
        }

        val fragmentActivity = binding.root.context

        // Set view size.
        val point = DisplayUtils.getDisplaySize(fragmentActivity)
        val displayWidth = point.x
        val displayHeight = point.y
        val marginSize = requireNotNull(
            fragmentActivity.resources?.getDimensionPixelSize(R.dimen.margin_share)
        )

        // Height budget, worked with assumed sizes: 3 names give 5 rows, and a 100 px row gives
        // 500. Adding top 16 and bottom 2×24 gives rootHeight 564. On 1080×1920 with 24 px
        // margins, rootWidth is 1032; 1032+564=1596 fits, so it stays. On 1080×1500, 1596 exceeds
        // 1500, so rootWidth becomes 1500−564=936.
        val listItemCount = itemNames.size + 2

        val recyclerViewHeight =
            fragmentActivity.resources.getDimensionPixelSize(R.dimen.share_dialog_item_size)
        val recyclerViewTotalHeight = recyclerViewHeight * listItemCount
        val topSpace = fragmentActivity.resources.getDimensionPixelSize(R.dimen.margin_8)
        val bottomSpace = fragmentActivity.resources.getDimensionPixelSize(R.dimen.margin_share) * 2

        val rootHeight =
            recyclerViewTotalHeight + topSpace + bottomSpace
        var rootWidth = displayWidth - (marginSize * 2)

        // Shrink the image so that it and the list fit into the display height.
        if (rootWidth + rootHeight > displayHeight) {
            rootWidth = displayHeight - rootHeight
        }

        // The image view is made square, rootWidth on each side.
        val layoutParams: ViewGroup.LayoutParams = binding.image.layoutParams
        layoutParams.width = rootWidth
        layoutParams.height = rootWidth
        binding.image.layoutParams = layoutParams

        // An empty path skips loading; otherwise the spinner is hidden whether Picasso succeeds or
        // fails.
        if (filePath != "") {
            val request = Picasso.get().load(File(filePath))
            val imageLoadListener = object : Callback {
                override fun onSuccess() {
                    binding.progress.visibility = View.GONE
                }

                override fun onError(e: Exception?) {
                    // Oops, something wrong happened!
                    binding.progress.visibility = View.GONE
                }
            }

            request.into(binding.image, imageLoadListener)
        }

        val itemAdapter = ShareItemAdapter(
            itemNames,
            object : ShareItemAdapter.Listener {
                // A tapped share target goes to the host with the image and its label.
                override fun onItemClick(position: Int, itemName: String) {
                    listener.onShare(filePath, itemName, code)
                }
            })

        with(binding.recyclerView) {
            adapter = itemAdapter
            addItemDecoration(AddressItemDecoration(fragmentActivity))
        }

        // Backdrop and cancel taps dismiss the dialog. The content panel consumes every touch, so
        // taps inside it never reach the root's click listener.
        binding.cancelButton.setOnClickListener(DismissClickListener(this))
        binding.contentLayout.setOnTouchListener(TouchConsumer)
        binding.rootLayout.setOnClickListener(DismissClickListener(this))

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Runs on every dismissal: cancel, backdrop, outside touch or back press.
     */
    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener.onShareDismissed()
    }

    companion object {
        private const val ITEM_NAME_LIST_KEY = "item_name_list"
        private const val FILE_PATH_KEY = "file_path"
        private const val REDEEM_CODE_KEY = "redeem_code"

        /**
         * Stores only the list and path; the dialog reads them back in onCreateView.
         */
        @JvmStatic
        fun newInstance(filePath: String, itemNameList: ArrayList<String>) =
            ShareDialogFragment().apply {
                arguments = Bundle().apply {
                    putStringArrayList(ITEM_NAME_LIST_KEY, itemNameList)
                    putString(FILE_PATH_KEY, filePath)
                }
            }
    }

    class DismissClickListener(private val fragment: ShareDialogFragment) : View.OnClickListener {
        override fun onClick(v: View) {
            fragment.dismiss()
        }
    }

    /**
     * Returning true marks each touch as handled, so it stops at this view.
     */
    object TouchConsumer : View.OnTouchListener {
        override fun onTouch(v: View, event: MotionEvent): Boolean {
            return true
        }
    }
}
