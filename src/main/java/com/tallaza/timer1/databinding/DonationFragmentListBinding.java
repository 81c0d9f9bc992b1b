/*
 * Binds a layout with a LinearLayout root that holds a RecyclerView with the id rv_purchase.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.tallaza.timer1.R;

public final class DonationFragmentListBinding implements ViewBinding {
    public final RecyclerView rvPurchase;
    private final LinearLayout rootView;

    private DonationFragmentListBinding(LinearLayout linearLayout, RecyclerView recyclerView) {
        this.rootView = linearLayout;
        this.rvPurchase = recyclerView;
    }

    @Override // androidx.viewbinding.ViewBinding
    public LinearLayout getRoot() {
        return this.rootView;
    }

    public static DonationFragmentListBinding inflate(LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    public static DonationFragmentListBinding inflate(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean attachToParent) {
        // Attaching is done through addView afterwards, so viewGroup must be non-null when
        // attachToParent is true.
        View view = layoutInflater.inflate(R.layout.donation_fragment_list, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(view);
        }
        return bind(view);
    }

    public static DonationFragmentListBinding bind(View view) {
        // If the view has no rv_purchase child, this throws NullPointerException with that
        // resource name. The root is cast to LinearLayout only after the lookup succeeds.
        RecyclerView recyclerView = (RecyclerView) view.findViewById(R.id.rv_purchase);
        if (recyclerView != null) {
            return new DonationFragmentListBinding((LinearLayout) view, recyclerView);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(R.id.rv_purchase)));
    }
}
