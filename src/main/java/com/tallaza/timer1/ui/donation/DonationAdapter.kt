/*
 * Renders a fixed list of Play Billing SkuDetails as donation cards and hands taps back through
 * ClickListener. Each bind chooses between a coffee and a doughnut presentation from the SKU title
 * and takes the price text straight from the SkuDetails. It also wires the card so that the tapped
 * item reaches onPurchaseClicked. The context passed in is used for the string and drawable
 * lookups.
 */
package com.tallaza.timer1.ui.donation

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.SkuDetails
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.RvDonationItemBinding

class DonationAdapter (
    private val items: List<SkuDetails>,
    private val context: Context,
    private val clickListener: ClickListener
): RecyclerView.Adapter<DonationAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder.from(parent)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position], context, clickListener)
    }

    override fun getItemCount(): Int {
        return items.size
    }

    /**
     * The private constructor leaves from() as the way to create holders.
     */
    class ViewHolder private constructor(private val binding: RvDonationItemBinding): RecyclerView.ViewHolder(binding.root) {

        fun bind(item: SkuDetails, context: Context, clickListener: ClickListener) {
            // Titles that begin with the buy_me_a_coffee string get the coffee icon and texts.
            // Every other SKU falls to the doughnut branch, so the title shown is the app's own
            // string, not the SKU title.
            if (item.title.startsWith(context.getString(R.string.buy_me_a_coffee))) {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_coffee))
                binding.tvTitle.text = context.getString(R.string.buy_me_a_coffee)
                binding.tvDescription.text = context.getString(R.string.coffee_description)
            } else {
                binding.ivIcon.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_doughnut))
                binding.tvTitle.text = context.getString(R.string.buy_me_a_doughnut)
                binding.tvDescription.text = context.getString(R.string.doughnut_description)
            }
            binding.tvPrice.text = item.price
            binding.mcvDonationItem.setOnClickListener {
                clickListener.onPurchaseClicked(item)
            }
        }

        companion object {
            fun from(parent: ViewGroup) : ViewHolder {
                val inflater = LayoutInflater.from(parent.context)
                val binding = RvDonationItemBinding.inflate(inflater)
                return ViewHolder(binding)
            }
        }
    }

    interface ClickListener {
        fun onPurchaseClicked(item: SkuDetails)
    }

}
