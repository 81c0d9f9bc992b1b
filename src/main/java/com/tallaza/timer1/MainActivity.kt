/*
 * Hosts the navigation graph under a toolbar and a side drawer, and gives fragments two small ways
 * to reach the activity. onCreate inflates the layout first, because the NavHostFragment and the
 * drawer it then looks up live in that layout. The nav host's controller then drives the toolbar
 * title, the up or drawer button, and the drawer menu. Fragments that implement OnBackPressed see
 * back presses before normal back navigation, and setDrawerEnabled lets a fragment lock the
 * drawer.
 */
package com.tallaza.timer1

import android.app.NotificationChannel
import android.app.NotificationManager
import android.os.Build
import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.databinding.DataBindingUtil
import androidx.drawerlayout.widget.DrawerLayout
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.navigateUp
import androidx.navigation.ui.setupActionBarWithNavController
import androidx.navigation.ui.setupWithNavController
import com.tallaza.timer1.databinding.ActivityMainBinding

class MainActivity : AppCompatActivity(), DrawerLocker {

    private lateinit var binding: ActivityMainBinding
    private lateinit var navHost: NavHostFragment
    private lateinit var appBarConfiguration: AppBarConfiguration

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The nav host and the drawer are looked up later in onCreate, so the content view must be
        // set before anything else.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_main)
        createChannel()

        // The cast throws if the view with this id holds some other kind of fragment.
        navHost = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment
        val navController = navHost.navController
        // The drawer's destinations are top level: they show the drawer toggle instead of up.
        appBarConfiguration = AppBarConfiguration(
            setOf(
                R.id.timerClockFragment,
                R.id.timersFragment,
                R.id.history,
                R.id.userProfileFragment,
                R.id.preferenceFragment,
                R.id.donationFragment
            ),
            binding.drawerLayout
        )
        setupActionBarWithNavController(navController, appBarConfiguration)
        // Picking a drawer item navigates to the matching destination, and the checked item
        // follows the destination as it changes.
        binding.navView.setupWithNavController(navController)
    }

    override fun onSupportNavigateUp(): Boolean {
        // At a top-level destination navigateUp opens the drawer, and elsewhere it pops back; the
        // default handling runs only when neither applies.
        return navHost.navController.navigateUp(appBarConfiguration) || super.onSupportNavigateUp()
    }

    /**
     * While a timer plays or is paused the drawer stays closed and its toggle is hidden.
     */
    override fun setDrawerEnabled(enabled: Boolean) {
        val lockMode = if (enabled) DrawerLayout.LOCK_MODE_UNLOCKED else DrawerLayout.LOCK_MODE_LOCKED_CLOSED
        binding.drawerLayout.setDrawerLockMode(lockMode)
        supportActionBar?.setDisplayHomeAsUpEnabled(enabled)
    }

    override fun onBackPressed() {
        // The current fragment gets the back press first and may consume it.
        val fragment = navHost.childFragmentManager.fragments.firstOrNull()
        if (fragment is OnBackPressed && fragment.onBackPressed()) {
            return
        }
        super.onBackPressed()
    }

    /**
     * The timer service's notifications are posted on this channel.
     */
    private fun createChannel() {
        // Notification channels exist only from API 26; older versions post without one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val channel = NotificationChannel(
                getString(R.string.timer_notification_channel_id),
                getString(R.string.timer_notification_channel_name),
                NotificationManager.IMPORTANCE_LOW
            )
            // Running this on every onCreate does not duplicate the channel, since the system
            // keeps one channel per id.
            getSystemService(NotificationManager::class.java).createNotificationChannel(channel)
        }
    }
}
