/*
 * Shows one level of a three-step address picker: the top list loaded through the shared view
 * model, a province's cities, or a city's districts. The companion factories put the page type
 * into the arguments bundle, along with the chosen province or city for the lower levels.
 * onCreateView reads the arguments back, sets the action bar title and wires the adapter, and
 * onActivityCreated then fills the list. Top-level data arrives asynchronously through
 * AddressStateObserver, which calls setAddressList or showUnknownError; the lower levels are
 * filled directly from the passed object's cities or districts. Taps on clickable rows go to the
 * view model's selectItem.
 */
package app.address.edit

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.binding.AddressItemBaseBinding
import app.ui.binding.AddressListItemBinding
import app.ui.binding.RecyclerContentBinding
import app.ui.binding.AddressItemBinding3 as UnclickableAddressItemBinding
import app.ui.orderbar.AddressItemDecoration
import app.util.showPopupMessage
import co.velririx.albus.china.R
import co.velririx.albus.china.domain.model.address.AddressListItem
import co.velririx.albus.china.domain.model.address.City
import co.velririx.albus.china.domain.model.address.District
import co.velririx.albus.china.domain.model.address.Province
import co.velririx.albus.china.domain.model.address.ProvinceType
import co.velririx.albus.china.domain.model.address.TitleListItem
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import timber.log.Timber

class AddressPageFragment : Fragment(), AddressPageView {

    /**
     * Assigned in onCreateView; onActivityCreated and the list setup depend on it being set first.
     */
    private lateinit var binding: RecyclerContentBinding
    /**
     * Koin scopes this view model to the host activity, so every picker page in that activity
     * shares one AddressListViewModel instance.
     */
    private val viewModel: AddressListViewModel by sharedViewModel()
    private lateinit var addressAdapter: AddressListAdapter

    private lateinit var addressPageType: AddressPageType
    /**
     * Only the field matching addressPageType is ever set: province for CITY, city for DISTRICT.
     * Reading the other one throws.
     */
    private lateinit var province: Province
    private lateinit var city: City

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)

        // Load.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_address_page, container, false)
        // Lets LiveData bound in the layout update the views while this fragment is alive.
        binding.lifecycleOwner = this

        // The fragment must be built through a companion factory; without arguments
        // addressPageType stays unset, and the title step below throws.
        arguments?.run {
            addressPageType = getSerializable(ARGS_KEY_ADDRESS_PAGE) as AddressPageType
            when (addressPageType) {
                // For example, newInstanceForProvince stores CITY together with the province, so
                // this branch finds both keys.
                AddressPageType.CITY -> { province = getSerializable(ARGS_KEY_SELECTED_PROVINCE) as Province }
                AddressPageType.DISTRICT -> { city = getSerializable(ARGS_KEY_SELECTED_CITY) as City }
                else -> { /* Do nothing. */}
            }
        }

        // Title.
        (activity as AppCompatActivity).supportActionBar?.run {
            // The when covers all three enum values, so it needs no else; the CITY and DISTRICT
            // branches rely on the field assigned above.
            title = when (addressPageType) {
                AddressPageType.TOP -> getString(R.string.select_address_tool_bar_text)
                AddressPageType.CITY -> province.name
                AddressPageType.DISTRICT -> city.name
            }
        }

        // Adapter.
        addressAdapter = AddressListAdapter().apply {
            // The callback must be set before any view holder exists, because onCreateViewHolder
            // copies this reference into each clickable holder when it is created.
            onItemClick = ::onAddressNameClick
        }

        // RecyclerView.
        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            // Adds AddressItemDecoration to the list.
            addItemDecoration(AddressItemDecoration(context))
            adapter = addressAdapter
        }

        Timber.d("### AddressPageType: $addressPageType")

        return binding.root
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hands the view model to the layout once the binding exists.
        binding.setViewModel(viewModel)

        // Only TOP loads data asynchronously; CITY and DISTRICT already carry their rows in the
        // object passed through the arguments.
        when (addressPageType) {
            AddressPageType.TOP -> {

                // Fetch.
                val addressListData = viewModel.loadAddresses()

                // Observe.
                addressListData.observe(activity!!, AddressStateObserver(fragment = this))
            }
            // The rows shown are the cities held by the province that newInstanceForProvince
            // stored.
            AddressPageType.CITY -> { setAddressList(province.cities) }
            // The rows shown are the districts held by the city that newInstanceForCity stored.
            AddressPageType.DISTRICT -> { setAddressList(city.districts) }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Logs the clicked address and passes it to the view model.
     */
    private fun onAddressNameClick(item: AddressListItem) {
        Timber.d("### item: ${item.label}")

        // Each tap on a clickable row ends up here by way of ClickableAddressViewHolder.bind.
        viewModel.selectItem(item)
    }

    /**
     * Show an Error Popup Message.
     */
    fun showUnknownError() {
        // Called by AddressStateObserver when loading the top list fails.
        val message = R.string.error_message_unknown

        // Message.
        showPopupMessage(getString(message))
    }

    /**
     * Adapter
     */
    class AddressListAdapter : androidx.recyclerview.widget.RecyclerView.Adapter<AddressListAdapter.AddressItemViewHolder>() {
        /**
         * getItemViewType returns these values, and onCreateViewHolder turns them back into the
         * matching holder class.
         */
        companion object {
            private const val VIEW_TYPE_TITLE = 1
            private const val VIEW_TYPE_ADDRESS = 2
            private const val VIEW_TYPE_ADDRESS_UNCLICKABLE = 3
        }

        /**
         * Invoked when a clickable address is clicked.
         */
        var onItemClick: ((AddressListItem) -> Unit)? = null

        /**
         * Address items.
         */
        var items: List<AddressListItem>? = null

        /**
         * Common base, so a single adapter can hold title, clickable and unclickable rows.
         */
        abstract class AddressItemViewHolder(view: View) : androidx.recyclerview.widget.RecyclerView.ViewHolder(view)

        class TitleViewHolder(val binding: AddressListItemBinding) : AddressItemViewHolder(binding.root)

        class ClickableAddressViewHolder(val binding: AddressItemBaseBinding) : AddressItemViewHolder(binding.root) {

            /**
             * Copied from the adapter's onItemClick when the holder is created; null means taps do
             * nothing.
             */
            var clickListener: ((AddressListItem) -> Unit)? = null
            fun bind(item: AddressListItem) {
                binding.item = item
                // The listener is replaced on every bind, so a recycled holder always reports the
                // item it currently shows.
                binding.root.setOnClickListener {
                    // The field is read at click time rather than at bind time.
                    val listener: ((AddressListItem) -> Unit)? = this.clickListener
                    listener?.invoke(item)
                }
            }
        }

        class UnclickableAddressViewHolder(val binding: UnclickableAddressItemBinding) : AddressItemViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AddressItemViewHolder {
            return when (viewType) {
                VIEW_TYPE_TITLE -> {
                    val bindingTitleItem = DataBindingUtil.inflate<AddressListItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_address_title,
                        parent,
                        false)
                    TitleViewHolder(bindingTitleItem)
                }
                VIEW_TYPE_ADDRESS -> {
                    val bindingAddressItem = DataBindingUtil.inflate<AddressItemBaseBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_address_name,
                        parent,
                        false)
                    ClickableAddressViewHolder(bindingAddressItem).apply {
                        // Copies the adapter's current callback; changing onItemClick later does
                        // not reach holders that already exist.
                        clickListener = this@AddressListAdapter.onItemClick
                    }
                }
                VIEW_TYPE_ADDRESS_UNCLICKABLE -> {
                    val bindingAddressItem = DataBindingUtil.inflate<UnclickableAddressItemBinding>(
                        LayoutInflater.from(parent.context),
                        R.layout.list_item_address_name_unclickable,
                        parent,
                        false)
                    UnclickableAddressViewHolder(bindingAddressItem)
                }
                else -> {
                    // Only reached if a view type other than the three constants is requested.
                    throw IllegalArgumentException("Unknown ViewType -> [ $viewType ]")
                }
            }
        }

        /**
         * The casts depend on getItemViewType having picked the matching holder. For example, an
         * INCOMPATIBLE province maps to view type 3, so the holder here is an
         * UnclickableAddressViewHolder.
         */
        override fun onBindViewHolder(holder: AddressItemViewHolder, position: Int) {
            val item = items!![position]
            when (item) {
                is TitleListItem -> {
                    // Use ViewHolder that binds Title TextView.
                    holder as TitleViewHolder
                    // A title row only binds its text and gets no click listener.
                    holder.binding.item = item
                }
                is City -> {
                    holder as ClickableAddressViewHolder
                    holder.bind(item)
                }
                is Province -> when (item.provinceType) {
                    ProvinceType.COMPATIBLE -> {
                        holder as ClickableAddressViewHolder
                        holder.bind(item)
                    }
                    ProvinceType.INCOMPATIBLE -> {
                        holder as UnclickableAddressViewHolder
                        // The unclickable row binds the province under address and sets no
                        // listener, so a tap on it does nothing.
                        holder.binding.address = item
                    }
                }
                is District -> {
                    holder as ClickableAddressViewHolder
                    holder.bind(item)
                }
            }
        }

        /**
         * Province is the only type that depends on a field: provinceType decides whether its row
         * can be clicked. All other item classes throw.
         */
        override fun getItemViewType(position: Int): Int {
            return when (items!![position]) {
                is TitleListItem -> { VIEW_TYPE_TITLE }
                is City -> { VIEW_TYPE_ADDRESS }
                is Province -> when ((items!![position] as Province).provinceType) {
                    ProvinceType.COMPATIBLE -> { VIEW_TYPE_ADDRESS }
                    ProvinceType.INCOMPATIBLE -> { VIEW_TYPE_ADDRESS_UNCLICKABLE }
                }
                is District -> { VIEW_TYPE_ADDRESS }
                else -> {
                    throw IllegalArgumentException("Unsupported class -> [ ${(items!![position]).javaClass.simpleName} ]")
                }
            }
        }

        /**
         * While items is null the list has zero rows, so neither bind nor type lookup runs before
         * data arrives.
         */
        override fun getItemCount() = items?.size ?: 0
    }

    /**
     * Set the Address list.
     */
    fun setAddressList(list: List<AddressListItem>?) {
        // A null list empties the view, and notifyDataSetChanged redraws every row.
        addressAdapter.items = list
        addressAdapter.notifyDataSetChanged()
    }

    /**
     * Picks the list source and the title: TOP loads from the view model, CITY uses a province,
     * DISTRICT uses a city.
     */
    enum class AddressPageType {
        TOP,
        CITY,
        DISTRICT
    }

    companion object {
        /**
         * The keys are written by the factories below and read back in onCreateView.
         */
        private const val ARGS_KEY_ADDRESS_PAGE = "co.velririx.albus.china.ARGS_KEY_ADDRESS_PAGE"
        private const val ARGS_KEY_SELECTED_PROVINCE = "co.velririx.albus.china.ARGS_KEY_SELECTED_PROVINCE"
        private const val ARGS_KEY_SELECTED_CITY = "co.velririx.albus.china.ARGS_KEY_SELECTED_CITY"

        /**
         * Stores only the page type, so it fits TOP. CITY and DISTRICT pages also need the
         * province or city that the other two factories store.
         */
        fun newInstance(addressPageType: AddressPageType) : AddressPageFragment {
            return AddressPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_KEY_ADDRESS_PAGE, addressPageType)
                }
            }
        }
        /**
         * Opens the city list of the given province; the province becomes the action bar title.
         */
        fun newInstanceForProvince(province: Province) : AddressPageFragment {
            return AddressPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_KEY_ADDRESS_PAGE, AddressPageType.CITY)
                    putSerializable(ARGS_KEY_SELECTED_PROVINCE, province)
                }
            }
        }

        /**
         * Opens the district list of the given city; the city name becomes the action bar title.
         */
        fun newInstanceForCity(city: City) : AddressPageFragment {
            return AddressPageFragment().apply {
                arguments = Bundle().apply {
                    putSerializable(ARGS_KEY_ADDRESS_PAGE, AddressPageType.DISTRICT)
                    putSerializable(ARGS_KEY_SELECTED_CITY, city)
                }
            }
        }
    }

}
