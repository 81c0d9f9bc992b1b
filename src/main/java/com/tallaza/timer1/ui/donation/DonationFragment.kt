/*
 * Hosts the donation list. onCreateView creates a GooglePlayBillingHandler with the shared
 * skuItems list and this fragment as its listener. When the handler reports skuDone, the fragment
 * builds a DonationAdapter over that same list. Purchase taps from the adapter go back through the
 * handler.
 */
package com.tallaza.timer1.ui.donation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.android.billingclient.api.SkuDetails
import com.tallaza.timer1.databinding.DonationFragmentListBinding
import com.tallaza.timer1.handler.gpb.GooglePlayBillingHandler

class DonationFragment : Fragment(), DonationAdapter.ClickListener, GooglePlayBillingHandler.OnSkuQueryDoneListener {

    private var _binding: DonationFragmentListBinding? = null
    /**
     * Non-null only between onCreateView and onDestroyView; reading it outside that span throws.
     */
    private val binding get() = _binding!!
    private var gpbh: GooglePlayBillingHandler? = null
    private val skuItems = mutableListOf<SkuDetails>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = DonationFragmentListBinding.inflate(inflater)

        gpbh = GooglePlayBillingHandler(requireContext(), skuItems, this)

        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onPurchaseClicked(item: SkuDetails) {

        // Does nothing if the handler has not been created yet.
        gpbh?.onPurchaseClicked(item)
    }

    override fun skuDone() {
        val donationAdapter = DonationAdapter(skuItems, requireContext(), this)
        binding.rvPurchase.adapter = donationAdapter
    }

}
