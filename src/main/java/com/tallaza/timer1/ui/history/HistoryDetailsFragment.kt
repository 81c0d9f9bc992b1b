/*
 * Shows one past workout in detail, with a line chart of its heart-rate samples. onCreateView asks
 * the activity-scoped HistoryViewModel to load the workout named by historyId, then observes
 * historyWorkout. Each emission binds the workout, then either fills the chart or hides the
 * heart-rate and calorie cards, and then restyles the chart. The binding exists only between
 * onCreateView and onDestroyView.
 */
package com.tallaza.timer1.ui.history

import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.navArgs
import com.github.mikephil.charting.animation.Easing
import com.github.mikephil.charting.data.LineData
import com.github.mikephil.charting.data.LineDataSet
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.HistoryDetailsFragmentBinding
import com.tallaza.timer1.domain.HistoryWorkout
import com.tallaza.timer1.util.HrCustomMarker

class HistoryDetailsFragment : Fragment() {
    private var _binding: HistoryDetailsFragmentBinding? = null
    /**
     * Throws if read outside that window, for example from a callback that runs after
     * onDestroyView.
     */
    private val binding get() = _binding!!

    private val viewModel: HistoryViewModel by activityViewModels()
    private val args: HistoryDetailsFragmentArgs by navArgs()

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        _binding = HistoryDetailsFragmentBinding.inflate(inflater)
        viewModel.findById(args.historyId)

        // Tied to the view lifecycle, so emissions stop once the view is destroyed and _binding is
        // null.
        viewModel.historyWorkout.observe(viewLifecycleOwner) {
            binding.history = it
            // A null workout counts as having no samples: the safe call gives null, isNullOrEmpty
            // is true, and the cards are hidden.
            if (!it?.hrValues.isNullOrEmpty()) {
                setHrChartData(it)
            } else {
                binding.cvMaxHr.visibility = View.GONE
                binding.cvMinHr.visibility = View.GONE
                binding.cvAverageHr.visibility = View.GONE
                binding.cvCalories.visibility = View.GONE
            }

            // Runs on every emission, so the 1800 ms X-axis animation starts again each time a
            // workout is delivered.
            lineChartOutlook()
        }
        return binding.root
    }

    private fun setHrChartData(historyWorkout: HistoryWorkout) {
        // Each entry in hrValues becomes a point, and the bpm string becomes the legend label.
        val hrDataSet = LineDataSet(historyWorkout.hrValues, getString(R.string.bpm))
        hrDataSet.apply {
            setDrawValues(false)
            setDrawFilled(true)
            lineWidth = 3f
            // A radius of 0 and no hole hide the point markers, which leaves only the red line and
            // its fade_red fill.
            circleRadius = 0f
            setDrawCircleHole(false)
            fillColor = Color.RED
            color = Color.RED
            circleColor = Color.RED
            fillDrawable = ContextCompat.getDrawable(requireContext(), R.drawable.fade_red)
        }

        val data = LineData(hrDataSet)
        binding.lcHeartRateData.data = data
    }

    private fun lineChartOutlook() {
        binding.lcHeartRateData.xAxis.labelRotationAngle = 0f
        binding.lcHeartRateData.legend.textColor = Color.WHITE
        binding.lcHeartRateData.xAxis.textColor = Color.WHITE
        binding.lcHeartRateData.axisLeft.textColor = Color.WHITE
        binding.lcHeartRateData.description.textColor = Color.WHITE
        binding.lcHeartRateData.axisRight.textColor = Color.WHITE
        binding.lcHeartRateData.animateX(1800, Easing.EaseInExpo)
        binding.lcHeartRateData.setTouchEnabled(true)
        binding.lcHeartRateData.setPinchZoom(true)
        binding.lcHeartRateData.description.text = getString(R.string.heart_rate)
        // Shown in place of the chart when setHrChartData was never called.
        binding.lcHeartRateData.setNoDataText(getString(R.string.no_hr_data))
        val mv = HrCustomMarker(requireContext(), R.layout.hr_marker_view)
        binding.lcHeartRateData.marker = mv
    }


    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }
}
