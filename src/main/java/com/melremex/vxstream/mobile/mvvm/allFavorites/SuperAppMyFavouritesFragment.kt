/*
 * Shows the user's favourite features in a list and lets them reorder, add or remove them through
 * the dashboard view model. onCreateView builds the adapter, starts collecting the view model's
 * submodule state, asks for favourites and sets the texts, in that order. Success states replace
 * the adapter's list, while error and loading states change nothing. Removal first reads the
 * cached sections from the preference repository and shows a warning dialog instead when only one
 * favourite is left. The list is hidden when no Wi-Fi, cellular or Ethernet network is active at
 * creation.
 */
package com.melremex.vxstream.mobile.mvvm.allFavorites

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.viewModels
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import com.melremex.vxstream.common.model.viewEntity.FavouriteItemType
import com.melremex.vxstream.common.model.viewEntity.MyFavouritesSectionViewEntity
import com.melremex.vxstream.common.model.viewEntity.WidgetSubmoduleItemViewEntity
import com.melremex.vxstream.common.repo.PreferenceRepository
import com.melremex.vxstream.common.usecase.toLocalized
import com.melremex.vxstream.mobile.databinding.FragmentSuperAppMyFavouritesBinding
import com.melremex.vxstream.mobile.mvvm.allFavorites.adapter.MyFavouritesAdapter
import com.melremex.vxstream.mobile.mvvm.base.BaseMvvmFragment
import com.melremex.vxstream.mobile.mvvm.dialog.MyFavouritesDialogFragment
import com.melremex.vxstream.mobile.mvvm.extension.collectWhenResumed
import com.melremex.vxstream.mobile.mvvm.model.ScreenViewState
import com.melremex.vxstream.mobile.mvvm.superApp.SuperAppDasboardViewModel
import javax.inject.Inject

class SuperAppMyFavouritesFragment : BaseMvvmFragment(),
    MyFavouritesAdapter.OnItemClickListener {

    lateinit var binding: FragmentSuperAppMyFavouritesBinding

    @Inject
    lateinit var preferenceRepository: PreferenceRepository

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    /**
     * Built lazily from the injected factory, so injection must be done before onCreateView first
     * touches it.
     */
    val viewModel: SuperAppDasboardViewModel by viewModels(
        factoryProducer = { viewModelFactory }
    )

    lateinit var myFavouritesAdapter: MyFavouritesAdapter

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding =
            FragmentSuperAppMyFavouritesBinding.inflate(inflater, container, false)
        // initUi must run before observerUi, because a Success state calls submitList on the
        // lateinit adapter.
        initUi()
        observerUi()
        // Requested only after the collector is set up, so the resulting state reaches the
        // adapter.
        viewModel.getFavorites(true)
        setOnClickListeners()

        val context = requireContext()

        // Checked once per view creation; later network changes do not update the list's
        // visibility.
        if (!isInternetAvailable(context)) {
            binding.rvMyFavourites.visibility = View.GONE
        } else {
            binding.rvMyFavourites.visibility = View.VISIBLE
        }

        return binding.root
    }

    fun newInstance(): SuperAppMyFavouritesFragment {
        val args = Bundle()
        val fragment = SuperAppMyFavouritesFragment()
        fragment.arguments = args
        return fragment
    }

    private fun initUi() {
        // The fragment receives item clicks, and every reordered list from the adapter goes
        // straight to reorderFavorites.
        myFavouritesAdapter = MyFavouritesAdapter(
            this,
        ) { updatedItems ->
            viewModel.reorderFavorites(updatedItems)
        }
        binding.rvMyFavourites.adapter = myFavouritesAdapter
        binding.rvMyFavourites.layoutManager = LinearLayoutManager(requireContext())
    }

    private fun setOnClickListeners(){
        binding.tvTitle.text = "favorites.all_features".toLocalized()
        binding.tvMyFavouritesTitle.text = "favorites.my_favorites".toLocalized()
        binding.tvMyFavouritesSubtitle.text = "favorites.my_favorites.info_text".toLocalized()
        // Tapping anywhere on the toolbar navigates back.
        binding.toolbar.setOnClickListener{
            requireActivity().onBackPressed()
        }
    }

    fun observerUi() {
        viewModel.subModuleScreenViewState
            .collectWhenResumed (viewLifecycleOwner){ state ->
                when(state){
                    is ScreenViewState.Error -> {
                    }

                    is ScreenViewState.Loading -> {
                    }

                    is ScreenViewState.Success -> {
                        // Each Success replaces the whole adapter list with the state's data, cast
                        // to a list of favourite sections.
                        myFavouritesAdapter.submitList(state.data as List<MyFavouritesSectionViewEntity>)
                    }
                }
            }
    }

    override fun onItemDeleteClick(item: WidgetSubmoduleItemViewEntity) {
        // Takes the first cached section whose type string equals the name of MY_FAVOURITES_ITEM.
        val myFavourites = preferenceRepository
            .clientAppsViewEntity
            .sectionList
            .find { section -> section.favouritesItemType == FavouriteItemType.MY_FAVOURITES_ITEM.name }
        // The last remaining favourite cannot be removed
        if (myFavourites?.favouriteItems?.size == 1) {
            // With exactly one item left, the dialog is shown and nothing is removed. If no
            // matching section exists, the size check compares null with 1, which is false, so
            // removal goes ahead.
            val dialog = MyFavouritesDialogFragment.newInstance(
                "favorites.1_feature_warning".toLocalized()
            )
            dialog.show(childFragmentManager, "CoreBaseDialog")
            return
        }
        viewModel.removeFromFavorites(item)
    }

    override fun onItemClick(item: WidgetSubmoduleItemViewEntity) {
        viewModel.addToFavorites(item)
    }

    /**
     * Returns false when there is no active network or its capabilities are null. Otherwise it
     * returns true only for Wi-Fi, cellular or Ethernet transport, so a network that has only a
     * Bluetooth transport yields false.
     */
    fun isInternetAvailable(context: Context): Boolean {
        val connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val network = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false

        return actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                actNw.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)
    }


}
