/*
 * Shows and edits the user's weight, age and gender, which are stored through PrefUtil.
 * onCreateView inflates the binding, fills the three value labels from the stored preferences, and
 * then wires the three cards to dialogs. Each dialog writes the chosen value back to PrefUtil and
 * sets its label directly, so the label and the stored value stay in step without a reload. The
 * binding is valid only between onCreateView and onDestroyView.
 */
package com.tallaza.timer1.ui.userprofile

import android.app.AlertDialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import com.google.android.material.slider.Slider
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.UserProfileFragmentBinding
import com.tallaza.timer1.util.Gender
import com.tallaza.timer1.util.PrefUtil
import java.util.Locale

class UserProfileFragment : Fragment() {

    private var _binding: UserProfileFragmentBinding? = null
    /**
     * Non-null accessor for the binding. It throws if used before onCreateView or after
     * onDestroyView, so dialog callbacks must run while the view exists.
     */
    private val binding get() = _binding!!
    /**
     * Weight slider bounds in kilograms. The stored weight should lie within 40 to 120 for the
     * slider to start on it.
     */
    private val minWeight = 40f
    private val maxWeight = 120f
    /**
     * Age slider bounds in years, 12 to 99.
     */
    private val minAge = 12f
    private val maxAge = 99f


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        _binding = UserProfileFragmentBinding.inflate(inflater)
        // The labels are filled before the listeners are attached, and both read the currently
        // stored values.
        setViewArgs()
        setClickListeners()
        return binding.root
    }

    private fun setClickListeners() = binding.apply {
        cvWeight.setOnClickListener {
            // The slider opens at the stored weight, converted to a float.
            ageWeightDialog(PrefUtil.getWeight(requireContext()).toFloat(), minWeight, maxWeight,
                getString(R.string.select_weight)
            )
        }
        cvAge.setOnClickListener {
            ageWeightDialog(PrefUtil.getAge(requireContext()).toFloat(), minAge, maxAge,
                getString(R.string.select_age)
            )
        }
        cvGender.setOnClickListener {
            genderDialog()
        }
    }

    /**
     * Builds one slider dialog shared by weight and age. The title text decides which preference
     * is read and written, so callers must pass exactly the select_weight or select_age string.
     */
    private fun ageWeightDialog(value: Float, from: Float, to: Float, title: String) {
        // Seeded with the stored value, so pressing OK without moving the slider saves the same
        // value back.
        var selectedValue = if (title == getString(R.string.select_weight)) {
            PrefUtil.getWeight(requireContext())
        } else {
            PrefUtil.getAge(requireContext())
        }
        val builder = AlertDialog.Builder(requireContext())
        val view = layoutInflater.inflate(R.layout.age_weight_slider, null)

        // Each slider change truncates the float to an Int, e.g. 72.6 becomes 72, and holds it
        // until OK is pressed.
        view.findViewById<Slider>(R.id.s_age_weight).apply {
            this.value = value
            valueFrom = from
            valueTo = to
            addOnChangeListener { _, newValue, _ -> selectedValue = newValue.toInt() }
        }

        builder.setTitle(title).setView(view)
        // OK matches the title again to pick the preference. The label is set here because
        // setViewArgs runs only when the view is created.
        builder.setPositiveButton(R.string.ok) { dialog, which ->
            when (title) {
                getString(R.string.select_weight) -> {
                    PrefUtil.setWeight(requireContext(), selectedValue)
                    // kilograms is a format string that takes the integer weight.
                    binding.tvWeightValue.text = getString(R.string.kilograms, selectedValue)
                }
                getString(R.string.select_age) -> {
                    PrefUtil.setAge(requireContext(), selectedValue)
                    binding.tvAgeValue.text = selectedValue.toString()
                }
            }
        }
        // Cancel only dismisses the dialog, so selectedValue is dropped and nothing is stored.
        builder.setNeutralButton(R.string.cancel) { dialog, which ->
            dialog.dismiss()
        }
        builder.show()
    }

    /**
     * The tapped gender_array entry is upper-cased with the default locale and must then equal a
     * Gender constant name, because valueOf throws otherwise.
     */
    private fun genderDialog() {
        val builder = AlertDialog.Builder(requireContext())
        builder.setTitle(getString(R.string.select_gender))
        builder.setItems(R.array.gender_array,
            DialogInterface.OnClickListener { _, which ->
                val gender = Gender.valueOf(
                    resources.getStringArray(R.array.gender_array)[which].uppercase(Locale.getDefault())
                )
                PrefUtil.setGender(requireContext(), gender.name)
                // Only the first letter is shown, e.g. FEMALE shows F. setViewArgs applies the
                // same rule to the stored name.
                binding.tvGenderValue.text = gender.name.substring(0, 1)
            })
        builder.show()
    }

    private fun setViewArgs() {
        binding.tvWeightValue.text = getString(R.string.kilograms, PrefUtil.getWeight(requireContext()))
        binding.tvAgeValue.text = PrefUtil.getAge(requireContext()).toString()
        binding.tvGenderValue.text = PrefUtil.getGender(requireContext()).substring(0, 1)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding lets the view be released while the fragment itself lives on.
        _binding = null
    }

}
