package com.tallaza.timer1

import android.app.AlertDialog
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.NumberPicker
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController

private lateinit var controller: ActivityController<MainActivity>

/** Launches MainActivity as the phone's launcher would. */
fun launchMainActivity(): MainActivity =
    Robolectric.buildActivity(MainActivity::class.java).also { controller = it }.setup().get()

/** Recreates the activity launched last, as a rotation does, and returns the new one. */
fun recreate(): MainActivity = controller.recreate().get().also { idle() }

/** Runs the main looper until it is idle. */
fun idle() = shadowOf(Looper.getMainLooper()).idle()

/** Waits for Room's threads and asserts [condition]; rows may not be there yet, so a throw counts as false. */
fun waitFor(condition: () -> Boolean) {
    val holds = { runCatching(condition).getOrDefault(false) }
    Host.waitFor(holds)
    assertTrue(holds())
}

/** Clicks the view [id] and idles the main looper. */
fun MainActivity.click(id: Int) {
    findViewById<View>(id).performClick()
    idle()
}

/** Types [name] into the timer form and picks the colour button [color]. */
fun MainActivity.fillForm(name: String, color: Int) {
    findViewById<EditText>(R.id.editNameId).setText(name)
    click(color)
}

/** The NavHostFragment (R.id.nav_host_fragment) that shows the app's screens. */
fun MainActivity.navHostFragment() = supportFragmentManager.findFragmentById(R.id.nav_host_fragment) as NavHostFragment

/** The id of the nav controller's current destination. */
fun MainActivity.destination() = navHostFragment().navController.currentDestination!!.id

/** The fragment of the screen shown. */
fun MainActivity.shownFragment(): Fragment = navHostFragment().childFragmentManager.primaryNavigationFragment!!

/** Opens the screen [id] from the drawer's menu and idles the main looper. */
fun MainActivity.openFromDrawer(id: Int) {
    findViewById<NavigationView>(R.id.navView).menu.performIdentifierAction(id, 0)
    idle()
}

/** The list's ItemTouchHelper callback, which a drag by the handle or a swipe ends in. */
fun RecyclerView.itemTouchHelperCallback(): ItemTouchHelper.Callback {
    val helper = (0 until itemDecorationCount).map { getItemDecorationAt(it) }.filterIsInstance<ItemTouchHelper>().single()
    return ItemTouchHelper::class.java.getDeclaredField("mCallback")
        .apply { isAccessible = true }.get(helper) as ItemTouchHelper.Callback
}

/** The fragment tagged [tag] in [fm] or in the child fragments below it. */
fun find(fm: FragmentManager, tag: String): Fragment? =
    fm.findFragmentByTag(tag) ?: fm.fragments.firstNotNullOfOrNull { find(it.childFragmentManager, tag) }

/** Opens the [card]'s picker dialog (tagged with the string [label]), turns its pickers to [values] and presses OK. */
fun MainActivity.pick(card: Int, label: Int, vararg values: Int) {
    click(card)
    answerPicker(label, *values)
}

/** Turns the open picker dialog (tagged with the string [label]) to [values] and presses OK. */
fun MainActivity.answerPicker(label: Int, vararg values: Int) {
    val dialog = (find(supportFragmentManager, getString(label)) as DialogFragment).dialog as AlertDialog
    pickers(dialog.window!!.decorView).zip(values.toList()).forEach { (picker, value) ->
        shadowOf(picker).onValueChangeListener.onValueChange(picker, picker.value, value)
        picker.value = value
    }
    dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
    idle()
}

/** The NumberPickers in [view] and its children. */
fun pickers(view: View): List<NumberPicker> = when (view) {
    is NumberPicker -> listOf(view)
    is ViewGroup -> (0 until view.childCount).flatMap { pickers(view.getChildAt(it)) }
    else -> listOf()
}
