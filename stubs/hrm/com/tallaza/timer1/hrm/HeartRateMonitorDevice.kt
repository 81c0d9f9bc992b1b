// Stand-in for a Bluetooth LE heart-rate monitor device, played through Robolectric's Bluetooth shadows.
@file:Suppress("DEPRECATION")

package com.tallaza.timer1.hrm

import android.bluetooth.BluetoothDevice
import android.bluetooth.BluetoothGatt
import android.bluetooth.BluetoothGattCharacteristic
import android.bluetooth.BluetoothGattDescriptor
import android.bluetooth.BluetoothGattService
import android.bluetooth.BluetoothManager
import android.bluetooth.le.ScanRecord
import android.bluetooth.le.ScanResult
import android.content.Context
import android.os.Handler
import android.os.Looper
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowBluetoothDevice
import java.util.UUID

/**
 * A monitor named [name] at [address]: it advertises the heart-rate service, accepts a GATT
 * connection, offers heart rate (0x180D / 0x2A37 with its 0x2902 descriptor) and battery level
 * (0x180F / 0x2A19), and sends the heart rates it is given once notifications are on.
 */
class HeartRateMonitorDevice(val name: String, val address: String, batteryLevel: Int = 90) {

    val device: BluetoothDevice = ShadowBluetoothDevice.newInstance(address)
    private val config = BluetoothGattDescriptor(uuid(0x2902),
        BluetoothGattDescriptor.PERMISSION_READ or BluetoothGattDescriptor.PERMISSION_WRITE)
    private val measurement = BluetoothGattCharacteristic(uuid(0x2A37),
        BluetoothGattCharacteristic.PROPERTY_NOTIFY, 0).apply { addDescriptor(config) }
    private val battery = BluetoothGattCharacteristic(uuid(0x2A19),
        BluetoothGattCharacteristic.PROPERTY_READ, BluetoothGattCharacteristic.PERMISSION_READ)
        .apply { value = byteArrayOf(batteryLevel.toByte()) }
    private val services = listOf(
        BluetoothGattService(uuid(0x180D), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .apply { addCharacteristic(measurement) },
        BluetoothGattService(uuid(0x180F), BluetoothGattService.SERVICE_TYPE_PRIMARY)
            .apply { addCharacteristic(battery) })
    private var gatt: BluetoothGatt? = null

    /**
     * Starts advertising to the BLE scans of [context]'s Bluetooth adapter (which must be on) and
     * answers each GATT connection a moment later on the main looper, as a monitor does.
     */
    fun install(context: Context): HeartRateMonitorDevice {
        shadowOf(device).setName(name)
        shadowOf(device).setGattConnectionInterceptor { newGatt ->
            gatt = newGatt
            shadowOf(newGatt).apply {
                services.forEach { addDiscoverableService(it) }
                allowCharacteristicNotification(measurement)
            }
            Handler(Looper.getMainLooper()).post { shadowOf(newGatt).notifyConnection(address) }
        }
        // Advertising data: flags, the heart-rate service UUID and the complete local name.
        val advertisement = byteArrayOf(2, 0x01, 0x06, 3, 0x03, 0x0D, 0x18, (name.length + 1).toByte(), 0x09) +
            name.toByteArray()
        val scanner = context.getSystemService(BluetoothManager::class.java).adapter.bluetoothLeScanner
        shadowOf(scanner).addScanResult(ScanResult(device, ScanRecord.parseFromBytes(advertisement), -60, 0))
        return this
    }

    /**
     * Notifies the connected app of [bpm] in the heart-rate measurement format (8-bit value).
     * Returns false when no app has connected and turned notifications on.
     */
    fun sendHeartRate(bpm: Int): Boolean {
        val gatt = gatt ?: return false
        if (!config.value.contentEquals(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE)) return false
        val value = byteArrayOf(0, bpm.toByte())
        measurement.value = value
        shadowOf(gatt).gattCallback.onCharacteristicChanged(gatt, measurement, value)
        return true
    }

    private fun uuid(id: Int) = UUID.fromString("0000%04x-0000-1000-8000-00805f9b34fb".format(id))
}
