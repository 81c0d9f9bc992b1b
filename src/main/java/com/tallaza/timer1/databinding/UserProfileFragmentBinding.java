/*
 * Holds typed references to the views of the user_profile_fragment layout, whose root is a
 * ConstraintLayout. inflate always inflates without attaching, adds the root to parent by hand if
 * asked, and then passes the root to bind. bind looks up each of the seven required views by id
 * and throws a NullPointerException naming the first one it cannot find.
 */
package com.tallaza.timer1.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.card.MaterialCardView;
import com.tallaza.timer1.R;

public final class UserProfileFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialCardView cvAge;

  @NonNull
  public final MaterialCardView cvGender;

  @NonNull
  public final MaterialCardView cvWeight;

  @NonNull
  public final TextView tvAgeValue;

  @NonNull
  public final TextView tvDescription;

  @NonNull
  public final TextView tvGenderValue;

  @NonNull
  public final TextView tvWeightValue;

  /**
   * Private, so instances come only from bind, after every lookup has returned a non-null view.
   */
  private UserProfileFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialCardView cvAge, @NonNull MaterialCardView cvGender,
      @NonNull MaterialCardView cvWeight, @NonNull TextView tvAgeValue,
      @NonNull TextView tvDescription, @NonNull TextView tvGenderValue,
      @NonNull TextView tvWeightValue) {
    this.rootView = rootView;
    this.cvAge = cvAge;
    this.cvGender = cvGender;
    this.cvWeight = cvWeight;
    this.tvAgeValue = tvAgeValue;
    this.tvDescription = tvDescription;
    this.tvGenderValue = tvGenderValue;
    this.tvWeightValue = tvWeightValue;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the caller must place the returned root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static UserProfileFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false makes inflate return the layout root rather than parent, which bind needs;
    // with attachToParent true, parent must be non-null or addView throws.
    View root = inflater.inflate(R.layout.user_profile_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static UserProfileFragmentBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception.
    int id;
    // Any failed lookup breaks out of this labelled block, skipping the constructor, with id left
    // holding that view's id; for example, if tv_description is missing, the loop stops with id
    // set to R.id.tv_description.
    missingId: {
      id = R.id.cv_age;
      MaterialCardView cvAge = rootView.findViewById(id);
      if (cvAge == null) {
        break missingId;
      }

      id = R.id.cv_gender;
      MaterialCardView cvGender = rootView.findViewById(id);
      if (cvGender == null) {
        break missingId;
      }

      id = R.id.cv_weight;
      MaterialCardView cvWeight = rootView.findViewById(id);
      if (cvWeight == null) {
        break missingId;
      }

      id = R.id.tv_age_value;
      TextView tvAgeValue = rootView.findViewById(id);
      if (tvAgeValue == null) {
        break missingId;
      }

      id = R.id.tv_description;
      TextView tvDescription = rootView.findViewById(id);
      if (tvDescription == null) {
        break missingId;
      }

      id = R.id.tv_gender_value;
      TextView tvGenderValue = rootView.findViewById(id);
      if (tvGenderValue == null) {
        break missingId;
      }

      id = R.id.tv_weight_value;
      TextView tvWeightValue = rootView.findViewById(id);
      if (tvWeightValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout, or it throws
      // ClassCastException.
      return new UserProfileFragmentBinding((ConstraintLayout) rootView, cvAge, cvGender, cvWeight,
          tvAgeValue, tvDescription, tvGenderValue, tvWeightValue);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
