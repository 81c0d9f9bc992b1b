/*
 * Finds and follows Bluetooth LE heart-rate monitors for the timer screen. scan() clears the
 * device list, starts a scan filtered on the heart-rate service, and opens a bottom sheet over the
 * ArrayAdapter that scanCallback fills. A tap on a row calls connect, which stops the scan and
 * opens a GATT link. gattCallback then discovers services, turns on heart-rate notifications and
 * reads the battery once. dialogCallback is the only link back to the open sheet and is replaced
 * on each scan.
 */
package com.tallaza.timer1.handler.hrm.manager

import android.app.Activity
import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCallback
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothManager
import android.bluetooth.BluetoothProfile
import android.bluetooth.le.ScanCallback
import android.bluetooth.le.ScanFilter
import android.bluetooth.le.ScanResult
import android.bluetooth.le.ScanSettings
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.os.ParcelUuid
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView

import com.tallaza.timer1.handler.hrm.HrmCallbackMethods
import com.tallaza.timer1.ui.timerclock.HeartRateBottomDialogFragment
import com.tallaza.timer1.ui.timerclock.TimerClockFragment
import com.tallaza.timer1.util.convertFromInteger
import com.tallaza.timer1.util.decode

/**
 * UUIDs this class matches against; the heart-rate service also filters the scan, and the client
 * configuration descriptor is the one written to turn notifications on.
 */
private val HEART_RATE_SERVICE = convertFromInteger(0x180D)
private val HEART_RATE_MEASUREMENT = convertFromInteger(0x2A37)
private val CLIENT_CHARACTERISTIC_CONFIG = convertFromInteger(0x2902)
private val BATTERY_SERVICE = convertFromInteger(0x180F)
private val BATTERY_LEVEL = convertFromInteger(0x2A19)
private const val PROVIDER_NAME = "Bluetooth LE"
private const val DIALOG_TAG = "heart_rate_monitors"

/**
 * Heart-rate monitors over Bluetooth LE: scans for the heart-rate service, lists the monitors
 * found in the bottom sheet, connects to the one tapped and hands its readings to the callbacks
 * on the main thread.
 */
class HrmManagerImpl(
    private val activity: Activity,
    private val callbacks: HrmCallbackMethods?,
    private val fragment: TimerClockFragment
) : HrmManager, HrmConnection {

    /**
     * Every result is posted through this to the main thread, since GATT callbacks arrive on
     * another thread and the views behind callbacks need the main one.
     */
    private val mainHandler = Handler(Looper.getMainLooper())
    /**
     * Null when the device has no Bluetooth service or adapter; scan() then reports
     * deviceNotSupported.
     */
    private val bluetoothAdapter =
        (activity.getSystemService(Context.BLUETOOTH_SERVICE) as BluetoothManager?)?.adapter
    private var dialogCallback: HrmConnection.DialogCallback? = null
    /**
     * The link from the latest connect; disconnect clears it at once.
     */
    private var gatt: BluetoothGatt? = null

    // The monitors found, once each; tapping a row connects to it.
    private val devices = object : ArrayAdapter<BluetoothDevice>(activity, android.R.layout.simple_list_item_1) {
        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {
            // The base adapter inflates simple_list_item_1, whose root is a TextView, so the cast
            // holds.
            val view = super.getView(position, convertView, parent) as TextView
            val device = getItem(position)!!
            // A monitor with no name shows its address instead.
            view.text = device.name ?: device.address
            // The listener is set on each bind, so a recycled row always connects to the device it
            // now shows.
            view.setOnClickListener { connect(device) }
            return view
        }
    }

    private val scanCallback = object : ScanCallback() {
        override fun onScanResult(callbackType: Int, result: ScanResult) {
            val device = result.device
            // The scan keeps reporting the same devices, and only an address not yet listed is
            // added, so each monitor appears once. The check walks the whole list: with 3 monitors
            // listed, a new result costs 3 comparisons.
            if ((0 until devices.count).none { devices.getItem(it)?.address == device.address }) {
                devices.add(device)
            }
        }
    }

    // The value-on-the-object forms are the ones every API level from the app's minimum has.
    @Suppress("DEPRECATION", "OVERRIDE_DEPRECATION")
    private val gattCallback = object : BluetoothGattCallback() {
        override fun onConnectionStateChange(gatt: BluetoothGatt, status: Int, newState: Int) {
            val device = gatt.device
            // Service discovery starts right away, while the UI update is queued for the main
            // thread.
            if (newState == BluetoothProfile.STATE_CONNECTED) {
                gatt.discoverServices()
                onMain {
                    callbacks?.onDeviceConnected()
                    dialogCallback?.close()
                    callbacks?.setHeartRateMonitorName(device.name ?: device.address)
                    callbacks?.setHeartRateMonitorAddress(device.address)
                    callbacks?.setHeartRateMonitorProviderName(PROVIDER_NAME)
                }
            } else if (newState == BluetoothProfile.STATE_DISCONNECTED) {
                // close releases the client on every disconnect, whether it was requested or the
                // monitor dropped the link.
                gatt.close()
                onMain {
                    dialogCallback?.close()
                    callbacks?.onDeviceDisconnected()
                }
            }
        }

        // Notifications are turned on first; the battery is read once that write is done, since
        // a GATT client runs one request at a time.
        override fun onServicesDiscovered(gatt: BluetoothGatt, status: Int) {
            // Without the measurement characteristic nothing is enabled and the battery is never
            // read.
            val measurement =
                gatt.getService(HEART_RATE_SERVICE)?.getCharacteristic(HEART_RATE_MEASUREMENT) ?: return
            // This only routes notifications locally; the descriptor write below is what makes the
            // monitor send them.
            gatt.setCharacteristicNotification(measurement, true)
            measurement.getDescriptor(CLIENT_CHARACTERISTIC_CONFIG)?.let {
                it.value = BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE
                gatt.writeDescriptor(it)
            }
        }

        override fun onDescriptorWrite(gatt: BluetoothGatt, descriptor: BluetoothGattDescriptor, status: Int) {
            // Runs after any descriptor write, whatever its status; a monitor with no battery
            // service is skipped.
            gatt.getService(BATTERY_SERVICE)?.getCharacteristic(BATTERY_LEVEL)?.let {
                gatt.readCharacteristic(it)
            }
        }

        override fun onCharacteristicRead(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic, status: Int) {
            if (characteristic.uuid == BATTERY_LEVEL && status == BluetoothGatt.GATT_SUCCESS) {
                // Kotlin bytes are signed, so masking with 0xFF gives 0 to 255: byte -1 becomes
                // 255, and byte 85 stays 85.
                val level = characteristic.value[0].toInt() and 0xFF
                onMain { callbacks?.setBatteryLevel(level) }
            }
        }

        override fun onCharacteristicChanged(gatt: BluetoothGatt, characteristic: BluetoothGattCharacteristic) {
            // Only heart-rate measurement changes are decoded; any other notification is ignored.
            if (characteristic.uuid == HEART_RATE_MEASUREMENT) {
                val bpm = decode(characteristic.value)
                onMain { callbacks?.setHeartRateValue(bpm) }
            }
        }
    }

    override fun scan() {
        val adapter = bluetoothAdapter
        if (adapter == null) {
            callbacks?.deviceNotSupported()
            return
        }
        // The list starts empty on each scan, so a monitor from an earlier scan shows only if it
        // is found again.
        devices.clear()
        // When the adapter has no scanner, no scan runs, but the sheet still opens with an empty
        // list.
        adapter.bluetoothLeScanner?.startScan(
            listOf(ScanFilter.Builder().setServiceUuid(ParcelUuid(HEART_RATE_SERVICE)).build()),
            ScanSettings.Builder().build(),
            scanCallback
        )
        val dialog = HeartRateBottomDialogFragment(devices)
        // The sheet is reached only through this callback: close dismisses it, and
        // connectionRequest invalidates it.
        addDialogCallback(object : HrmConnection.DialogCallback {
            override fun close() = dialog.dismiss()

            override fun connectionRequest() = dialog.invalidate()
        })
        dialog.show(fragment.childFragmentManager, DIALOG_TAG)
    }

    private fun connect(device: BluetoothDevice) {
        // The scan stops before connecting and is not restarted if the connection fails.
        bluetoothAdapter?.bluetoothLeScanner?.stopScan(scanCallback)
        callbacks?.onConnectionRequest()
        dialogCallback?.connectionRequest()
        // autoConnect false asks for a direct connection now instead of waiting for the monitor to
        // come into range.
        gatt = device.connectGatt(activity, false, gattCallback)
    }

    // The link closes in onConnectionStateChange, once the monitor confirms the disconnection.
    override fun disconnect() {
        gatt?.disconnect()
        gatt = null
    }

    override fun addDialogCallback(dialogCallback: HrmConnection.DialogCallback) {
        this.dialogCallback = dialogCallback
    }

    override fun getAdapter(): ArrayAdapter<*> = devices

    private fun onMain(block: () -> Unit) {
        // Posts without delay, so blocks run on the main thread in the order they were posted.
        mainHandler.post(block)
    }
}
