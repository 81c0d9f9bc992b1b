/*
 * Shows a bottom sheet that lists heart rate monitors from the adapter it is given, under a
 * caption whose trailing dots animate. invalidate switches the sheet to a connecting state: it
 * swaps the caption text, hides the list and shows a progress bar. The binding and the animator's
 * listeners exist only between onCreateView and onDestroyView, so invalidate must be called while
 * the view is alive.
 */
package com.tallaza.timer1.ui.timerclock

import android.animation.ValueAnimator
import android.graphics.Color
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.HeartrateBottomFragmentBinding

class HeartRateBottomDialogFragment(private val adapter: ArrayAdapter<*>? = null) :
    BottomSheetDialogFragment() {
    private var _binding: HeartrateBottomFragmentBinding? = null
    private var animator: ValueAnimator? = null
    /**
     * Throws if read before onCreateView or after onDestroyView, because _binding is null outside
     * that window.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Recreated by the system, e.g. after a rotation, it has lost the scan's list of monitors:
        // it closes, and the menu item scans again.
        if (adapter == null) dismiss()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        _binding = HeartrateBottomFragmentBinding.inflate(inflater)
        binding.lvAdapter.adapter = adapter
        val spanned = SpannableString(getString(R.string.searching))
        // The dots start at the first "." in the caption, and the span hides everything from there
        // to the end.
        loadingAnimation(
            spanned,
            binding.tvSearchingConnecting,
            spanned.indexOf("."),
            spanned.length
        )
        return binding.root
    }

    // Animates the trailing dots by hiding the characters after a moving index.
    private fun loadingAnimation(
        spanned: SpannableString,
        view: TextView,
        lastIndex: Int,
        length: Int,
    ) {
        // The value steps 0..4 across one second, and the run repeats 10 more times, for 11 runs
        // in all. For a caption of length 12 whose first dot is at 9, value 0 hides from 9 (no
        // dots), 1 from 10 (one dot), 2 from 11 and 3 from 12 (all dots shown).
        animator = ValueAnimator.ofInt(0, 4).apply {
            repeatCount = 10
            duration = 1000
            addUpdateListener {
                // Value 4 is skipped because its start, 9 + 4 = 13 in the example, would lie past
                // the end of the text, and setSpan would throw.
                if ((it.animatedValue as Int) < 4) {
                    // The text is reset on every frame so the previous frame's transparent span is
                    // dropped before the new one is added.
                    view.setText(
                        spanned,
                        TextView.BufferType.SPANNABLE
                    )
                    (view.text as Spannable).setSpan(
                        ForegroundColorSpan(Color.TRANSPARENT),
                        lastIndex + (it.animatedValue as Int),
                        length,
                        Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }
            }
        }
        animator?.start()
    }

    fun invalidate() {
        // Detaches the old animator's listener before loadingAnimation replaces the field, so the
        // searching animation can no longer overwrite the connecting caption.
        animator?.removeAllUpdateListeners()
        val spanned = SpannableString(getString(R.string.connecting))
        loadingAnimation(
            spanned,
            binding.tvSearchingConnecting,
            spanned.indexOf("."),
            spanned.length
        )
        binding.lvAdapter.visibility = View.GONE
        binding.pbConnecting.visibility = View.VISIBLE
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops update callbacks from touching the TextView once the view is gone.
        animator?.removeAllUpdateListeners()
        _binding = null
    }
}
