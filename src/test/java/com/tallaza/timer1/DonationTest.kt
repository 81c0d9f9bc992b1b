/*
 * Drives the Donation screen through the billing client's static state. A test sets
 * BillingClient.paid before it taps a row. The @After method resets that flag and clears the
 * history, so nothing carries over into the next test. An unpaid tap shows no toast and leaves the
 * stored purchase history empty. A paid doughnut purchase shows the thank-you toast. Once the
 * screen is opened again, the history pref holds the doughnut product id.
 */
package com.tallaza.timer1

import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.android.billingclient.api.BillingClient
import com.tallaza.timer1.util.PrefUtil
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class DonationTest {
    private val app = RuntimeEnvironment.getApplication()
    private lateinit var activity: MainActivity

    @Before
    fun launch() {
        Host.prepare()
        // Marks the first launch as done, so the activity opens past the add-timer form that
        // StartTest shows on a first launch.
        PrefUtil.setFirstLaunchPref(app)
        activity = launchMainActivity()
    }

    @After
    fun resetStore() {
        // These values are static, so without this reset a paid flag or a history entry would
        // carry into the next test.
        BillingClient.paid = false
        BillingClient.history.clear()
    }

    /** Opens Donation from the drawer; the screen connects to the store and reads its history. */
    private fun openDonation(): RecyclerView {
        activity.openFromDrawer(R.id.donationFragment)
        return activity.findViewById(R.id.rv_purchase)
    }

    /**
     * getChildAt counts laid-out rows only, so this works because both rows are on screen.
     */
    private fun RecyclerView.text(position: Int, id: Int) = getChildAt(position).findViewById<TextView>(id).text.toString()

    @Test
    fun listsCoffeeAndDoughnutWithPricesAndAnUnpaidTapBuysNothing() {
        val list = openDonation()
        assertEquals(2, list.childCount)
        assertEquals(listOf("Buy me a coffee", "$1.99"), listOf(list.text(0, R.id.tv_title), list.text(0, R.id.tv_price)))
        assertEquals(listOf("Buy me a doughnut", "$2.99"), listOf(list.text(1, R.id.tv_title), list.text(1, R.id.tv_price)))

        list.getChildAt(0).performClick()
        idle()
        assertNull(ShadowToast.getLatestToast())
        // Reopening makes the screen read the store history again, so the empty string shows that
        // nothing was recorded.
        openDonation()
        assertEquals("", PrefUtil.getHistoryPurchase(app))
    }

    @Test
    fun aPaidPurchaseIsAcknowledgedAndItsHistoryStored() {
        BillingClient.paid = true
        openDonation().getChildAt(1).performClick()
        idle()
        assertEquals("Yummy... Thank you.", ShadowToast.getTextOfLatestToast())

        // Opened again so the acknowledged purchase is read back and written to the history pref.
        openDonation()
        assertEquals("com.tallaza.timer1.buymeadoughnut", PrefUtil.getHistoryPurchase(app))
    }
}
