/*
 * Runs the timer screen, which drives TimerForegroundBindService through an activity-scoped
 * TimerClockViewModel. onCreate binds the service through the view model's connection. When the
 * view model emits a connected service, observeService passes it the timer chosen from the
 * navigation arguments and mirrors its state, finish flag and heart-rate device status into the
 * buttons, drawer lock and menu. The buttons never call the service directly; each one sends an
 * action intent through startService. While a timer is playing or paused, back and home show a
 * snackbar that offers to stop it instead of leaving the screen.
 */
package com.tallaza.timer1.ui.timerclock

import android.Manifest
import android.app.Activity
import android.bluetooth.BluetoothAdapter
import android.bluetooth.BluetoothManager
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.PackageManager
import android.graphics.drawable.GradientDrawable
import android.os.Bundle
import android.telephony.TelephonyManager
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.tallaza.timer1.DrawerLocker
import com.tallaza.timer1.OnBackPressed
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.FragmentClockBinding
import com.tallaza.timer1.handler.hrm.HrmHandler
import com.tallaza.timer1.receiver.CallReceiver
import com.tallaza.timer1.service.TimerForegroundBindService
import com.tallaza.timer1.util.Gender
import com.tallaza.timer1.util.PrefUtil
import com.tallaza.timer1.util.calculateCalories

private const val REQUEST_ENABLE_BT = 1
private const val LOCATION_PERMISSION_REQUEST_CODE = 2

class TimerClockFragment : Fragment(), OnBackPressed {

    lateinit var binding: FragmentClockBinding
    lateinit var viewModel: TimerClockViewModel
    /**
     * True only while the timer is neither playing nor paused. onBackPressed and the home menu
     * item read it to decide whether to block navigation.
     */
    var isDrawerEnabled: Boolean = true
    /**
     * Null until the view model's service LiveData emits. saveHistory dereferences it with !!, so
     * it relies on the service having connected first.
     */
    var service: TimerForegroundBindService? = null
    private var bluetoothManager: BluetoothManager? = null
    var hrmHandler: HrmHandler? = null
    /**
     * Listens for phone state changes only between onResume and onPause.
     */
    private val receiver: BroadcastReceiver = CallReceiver()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to the activity, so the same view model, and its service connection, outlives
        // this fragment's view.
        viewModel =
            ViewModelProvider(requireActivity()).get(TimerClockViewModel::class.java)
        val intent = Intent(requireContext(), TimerForegroundBindService::class.java)
        requireActivity().bindService(
            intent,
            viewModel.serviceConnection,
            Context.BIND_AUTO_CREATE
        )
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        setHasOptionsMenu(true)

        // An empty first entry means no timer has been used yet. On first launch the user goes to
        // add a timer and the flag is set; otherwise they go to the timer list. The rest of
        // onCreateView still runs after navigate.
        if (PrefUtil.getLastTimerUsed(context)[0] == "") {
            if (PrefUtil.getFirstLaunchPref(requireContext())) {
                findNavController().navigate(
                    TimerClockFragmentDirections.actionTimerClockFragmentToAddTimerFragment(
                        getString(R.string.add_timer),
                        null,
                        null,
                        getString(R.string.add_timer_nav)
                    )
                )
                PrefUtil.setFirstLaunchPref(requireContext())
            } else {
                findNavController().navigate(
                    TimerClockFragmentDirections.actionTimerClockFragmentToTimersFragment()
                )
            }
        }

        binding = DataBindingUtil.inflate(
            layoutInflater,
            R.layout.fragment_clock,
            container,
            false
        )
        binding.lifecycleOwner = this
        bluetoothManager = ContextCompat.getSystemService(requireContext(), BluetoothManager::class.java)

        // The progress bar only displays progress; swallow touches so it can't be dragged
        binding.totalTimeProgressBar.setOnTouchListener { _, _ -> true }

        // The timer type chooses which argument is applied. Any type other than the two resource
        // strings falls through to setInitTimer. A matching type whose timer is null sets nothing.
        val safeArgs = TimerClockFragmentArgs.fromBundle(requireArguments())
        when (safeArgs.timerType) {
            getString(R.string.simple) -> {
                safeArgs.simpleTimer?.let { viewModel.setSimpleTimer(it) }
            }
            getString(R.string.complex) -> {
                safeArgs.complexTimer?.let { viewModel.setComplexTimer(it) }
            }
            else -> {
                viewModel.setInitTimer()
            }
        }

        // This must run after inflation, because the observers write to binding and use
        // viewLifecycleOwner.
        observeService()
        setOnClickListeners()
        return binding.root
    }

    private fun setOnClickListeners() {
        // One intent is shared by all four buttons. Each click overwrites its action before
        // sending, so the service receives the command through its start command, not through the
        // binding.
        val intent = Intent(context, TimerForegroundBindService::class.java)
        binding.apply {
            playButton.setOnClickListener {
                intent.action = "ACTION_PLAY"
                requireActivity().startService(intent)
            }
            stopButton.setOnClickListener {
                intent.action = "ACTION_STOP"
                requireActivity().startService(intent)
            }
            pauseButton.setOnClickListener {
                intent.action = "ACTION_PAUSE"
                requireActivity().startService(intent)
            }
            resetButton.setOnClickListener {
                intent.action = "ACTION_RESET"
                requireActivity().startService(intent)
            }
        }
    }

    private fun observeService() {
        // All the wiring below happens only once a non-null service arrives; before that the
        // buttons and menu have no service-backed state.
        viewModel.service.observe(viewLifecycleOwner, { service ->
            if (service != null) {
                this.service = service
                // Built here because the scanner needs the connected service. Until then,
                // prepareAndScan's call to scan is a no-op.
                hrmHandler = HrmHandler(requireActivity(), service, this)
                service.setSounds()

                binding.service = service

                viewModel.simpleTimer.observe(viewLifecycleOwner, {
                    if (it != null) {
                        // The colour is stored before the service calls, because setBackground
                        // reads it from viewModel.timerColor. The timer is set on the service
                        // before the total and per-fragment arguments are derived from it.
                        viewModel.timerColor = it.color
                        this.service?.setSimpleTimer(it)
                        this.service?.setTotalTimerArgs()
                        this.service?.setFragmentTimerArgs()
                        setBackground()
                    }
                })
                viewModel.complexTimer.observe(viewLifecycleOwner, {
                    if (it != null) {
                        viewModel.timerColor = it.complexTimer.color
                        this.service?.setComplexTimer(it)
                        this.service?.setTotalTimerArgs()
                        this.service?.setFragmentTimerArgs()
                        setBackground()
                    }
                })

                // PLAYING shows pause, PAUSED shows play, and any other state shows play with stop
                // unclickable. The activity must implement DrawerLocker, or the cast throws
                // ClassCastException.
                this.service?.timerState?.observe(viewLifecycleOwner, {
                    when (it) {
                        TimerForegroundBindService.TimerState.PLAYING -> {
                            isDrawerEnabled = false
                            binding.apply {
                                playButton.visibility = View.GONE
                                pauseButton.visibility = View.VISIBLE
                                stopButton.isClickable = true
                            }
                            (requireActivity() as DrawerLocker).setDrawerEnabled(isDrawerEnabled)
                        }
                        TimerForegroundBindService.TimerState.PAUSED -> {
                            isDrawerEnabled = false
                            binding.apply {
                                playButton.visibility = View.VISIBLE
                                pauseButton.visibility = View.GONE
                                stopButton.isClickable = true
                            }
                            (requireActivity() as DrawerLocker).setDrawerEnabled(isDrawerEnabled)
                        }
                        else -> {
                            isDrawerEnabled = true
                            binding.apply {
                                playButton.visibility = View.VISIBLE
                                pauseButton.visibility = View.GONE
                                stopButton.isClickable = false
                            }
                            (requireActivity() as DrawerLocker).setDrawerEnabled(isDrawerEnabled)
                        }
                    }
                })

                // On finish, reset replaces stop, play is disabled, history is saved and the
                // keep-screen-on flag is dropped. A false value restores the running layout.
                this.service?.isTimerFinish()?.observe(viewLifecycleOwner, {
                    if (it) {
                        binding.apply {
                            resetButton.visibility = View.VISIBLE
                            stopButton.visibility = View.GONE
                            playButton.isEnabled = false
                        }
                        saveHistory()
                        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
                    } else {
                        binding.apply {
                            resetButton.visibility = View.GONE
                            stopButton.visibility = View.VISIBLE
                            playButton.isEnabled = true
                        }
                    }
                })

                this.service?.deviceConnected?.observe(viewLifecycleOwner, {
                    if (it) {
                        binding.tvHrm.visibility = View.VISIBLE
                        binding.tvCalories.visibility = View.VISIBLE
                    } else {
                        binding.tvHrm.visibility = View.INVISIBLE
                        binding.tvCalories.visibility = View.INVISIBLE
                    }
                    // Triggers onPrepareOptionsMenu, which hides the monitor item while a device
                    // is connected.
                    requireActivity().invalidateOptionsMenu()
                })
                this.service?.deviceNotSupported?.observe(viewLifecycleOwner, {
                    if (it) {
                        Toast.makeText(
                            requireContext(),
                            R.string.heart_rate_monitor_is_not_supported_for_your_device,
                            Toast.LENGTH_LONG
                        ).show()
                    }
                })
            }
        })
    }

    /**
     * With heart-rate samples, the average of their y values is truncated to an Int: samples 100,
     * 110 and 121 give 110.33, so 110 is stored. Calories then come from that average, the stored
     * weight, age and gender, and the elapsed seconds. Without samples, only the elapsed-time text
     * and timer name are saved.
     */
    fun saveHistory() {
        if (service!!.listHr.isNotEmpty()) {
            val listHr = service!!.listHr
            val avgHr: Int = listHr.map { it.y }.average().toInt()
            // Throws if secondsPass has no value yet.
            val seconds = service?.secondsPass?.value!!
            val calories = calculateCalories(
                avgHr,
                PrefUtil.getWeight(requireContext()),
                PrefUtil.getAge(requireContext()),
                seconds,
                Gender.valueOf(PrefUtil.getGender(requireContext()))
            )
            viewModel.saveHistory(
                service!!.secondsPassString.value,
                service!!.timerName.value,
                service!!.minHr,
                service!!.maxHr,
                avgHr,
                calories,
                service!!.listHr
            )
        } else {
            viewModel.saveHistory(
                service!!.secondsPassString.value,
                service!!.timerName.value
            )
        }
    }

    fun setBackground() {
        val color = viewModel.timerColor
        // An alpha of 200 out of 255 makes the timer colour about 78% opaque at the bottom of the
        // gradient.
        val alpha = 200 //between 0-255
        val alphaColor = androidx.core.graphics.ColorUtils.setAlphaComponent(color, alpha)

        // The gradient runs top to bottom: the background colour, then black, then the translucent
        // timer colour.
        val gradient = GradientDrawable(
            GradientDrawable.Orientation.TOP_BOTTOM,
            intArrayOf(
                ContextCompat.getColor(requireContext(), R.color.background),
                ContextCompat.getColor(requireContext(), R.color.black),
                alphaColor
            )
        )
        gradient.cornerRadius = 0F
        binding.clClockBack.background = gradient

    }

    override fun onResume() {
        // The screen stays on while the fragment is resumed; the flag is cleared when the timer
        // finishes or the view is destroyed.
        activity?.window?.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
        IntentFilter().also {
            it.addAction(TelephonyManager.ACTION_PHONE_STATE_CHANGED)
            // This registration pairs with the unregister in onPause. Unregistering a receiver
            // that is not registered throws, so the two must stay balanced.
            activity?.registerReceiver(receiver, it)
        }
        super.onResume()
    }

    override fun onPause() {
        activity?.unregisterReceiver(receiver)
        super.onPause()
    }

    override fun onBackPressed(): Boolean {
        // Returning true consumes the back press, so the activity does not navigate while a timer
        // is active.
        return if (!isDrawerEnabled) {
            showSnackbar()
            true
        } else {
            false
        }
    }

    private fun showSnackbar() {
        Snackbar.make(
            binding.clClockBack,
            "Stop ${service?.timerName?.value}?",
            Snackbar.LENGTH_SHORT
        ).setAction("STOP") {
            // Reuses the stop button's listener, so stopping from the snackbar sends the same
            // ACTION_STOP intent.
            binding.stopButton.performClick()
        }.show()
    }

    /**
     * The permission and Bluetooth requests are only launched here. scan is called right after
     * them in the same call.
     */
    private fun prepareAndScan() {
        requestLocationPermission()
        turnBluetoothIfNot()

        hrmHandler?.scan()
    }

    private fun requestLocationPermission() {
        if (isLocationPermissionGranted()) {
            return
        }
        requireActivity().runOnUiThread {
            requestPermission(
                activity = requireActivity(),
                permission = Manifest.permission.ACCESS_FINE_LOCATION,
                requestCode = LOCATION_PERMISSION_REQUEST_CODE
            )
        }
    }

    private fun isLocationPermissionGranted() = hasPermission(
        context = requireContext(),
        permissionType = Manifest.permission.ACCESS_FINE_LOCATION
    )

    private fun hasPermission(context: Context, permissionType: String): Boolean {
        return ContextCompat.checkSelfPermission(
            context,
            permissionType
        ) == PackageManager.PERMISSION_GRANTED
    }

    private fun requestPermission(activity: Activity, permission: String, requestCode: Int) {
        ActivityCompat.requestPermissions(activity, arrayOf(permission), requestCode)
    }

    private fun turnBluetoothIfNot() {
        // A device with no Bluetooth adapter yields null here, and that case also launches the
        // enable request.
        val bluetoothAdapter: BluetoothAdapter? = bluetoothManager?.adapter
        if (bluetoothAdapter == null || !bluetoothAdapter.isEnabled) {
            Intent(BluetoothAdapter.ACTION_REQUEST_ENABLE).also { enableBtIntent ->
                ActivityCompat.startActivityForResult(
                    requireActivity(),
                    enableBtIntent,
                    REQUEST_ENABLE_BT,
                    null
                )
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        service?.let { service ->
            menu.findItem(R.id.hrm).isVisible = !service.deviceConnected?.value!!
        } ?: let {
            menu.findItem(R.id.hrm).isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.hrm_menu, menu)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                if (!isDrawerEnabled) {
                    showSnackbar()
                }
                // The home press is consumed only while a timer is active; otherwise returning
                // false leaves it to the activity.
                !isDrawerEnabled
            }
            R.id.hrm -> {
                // Scanning for monitors requires Bluetooth Low Energy, so devices without it get a
                // toast instead.
                if (requireActivity().packageManager.hasSystemFeature(
                        PackageManager.FEATURE_BLUETOOTH_LE
                    )
                ) {
                    prepareAndScan()
                } else {
                    Toast.makeText(requireContext(), R.string.ble_not_supported, Toast.LENGTH_SHORT)
                        .show()
                }
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        activity?.window?.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

}
