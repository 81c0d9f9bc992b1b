/*
 * Hosts the add/edit timer screen: a two-page ViewPager2 (simple page at position 0, complex page
 * at 1) with tabs, a row of six color radio buttons and a save/edit menu. The navigation argument
 * `action` is read in onViewCreated to pick the add or edit mode, preload timer values into the
 * shared view model, and lock the pager onto one page when editing. Page changes flow into the
 * view model as a simple/complex flag, and that flag comes back through LiveData into the local
 * `isSimpleTimer`, which decides which save method the menu calls. Color choices go through the
 * radio group listener into `viewModel.setColor`. A stored button id is replayed by clicking that
 * button, so the listener must be set before any such replay.
 */
package com.tallaza.timer1.ui.addedittimer

import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.RadioButton

import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Observer
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.navigation.ui.NavigationUI
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayoutMediator
import com.tallaza.timer1.R
import com.tallaza.timer1.databinding.PagerAddEditTimerFragmentBinding
import com.tallaza.timer1.domain.SimpleTimer

class PagerAddEditTimerFragment : Fragment() {

    /**
     * Scoped to the hosting activity, so any fragment of that activity asking for this type gets
     * the same instance, and its state outlives this fragment's view.
     */
    private val viewModel: SharedAddEditTimerViewModel by activityViewModels()
    private lateinit var binding: PagerAddEditTimerFragmentBinding
    private val args: PagerAddEditTimerFragmentArgs by navArgs()
    /**
     * Changed only by the isSimpleTimer observer. It starts as true, so until the observer first
     * delivers, the menu saves through the simple-timer path.
     */
    private var isSimpleTimer = true
    /**
     * Turns the visible page into the view model's simple/complex flag: page 0 means simple, page
     * 1 means complex. No other position exists, since the adapter reports two pages.
     */
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            when(position) {
                0 -> viewModel.setIsSimpleTimer(true)
                1-> viewModel.setIsSimpleTimer(false)
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Without this call, onCreateOptionsMenu and onPrepareOptionsMenu are not invoked for this
        // fragment, and the save/edit items never appear.
        setHasOptionsMenu(true)
        binding = DataBindingUtil.inflate(inflater, R.layout.pager_add_edit_timer_fragment, container, false)
        // Lets LiveData expressions in the layout refresh with this fragment's lifecycle.
        binding.lifecycleOwner = this
        // Passing this fragment makes the page fragments its children, so they share its
        // lifecycle.
        binding.pager.adapter = AddEditCollectionAdapter(this)
        // Labels tabs by pager position. attach() needs the pager adapter already set, which is
        // why the adapter is assigned first.
        TabLayoutMediator(binding.tabLayout, binding.pager) {tab, position ->
            when(position) {
                0 -> tab.text = getString(R.string.simple_tab)
                1 -> tab.text = getString(R.string.complex_tab)
            }
        }.attach()

        binding.pager.registerOnPageChangeCallback(pageChangeCallback)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Assigned here rather than in onCreateView, once the view exists. Until then, layout
        // bindings that read viewModel see null.
        binding.viewModel = viewModel
        // Must run before the mode branches below, because setColorPicked works by clicking a
        // radio button and relies on this listener to apply the color.
        setOnColorChangeSelectListener()
        // Compares the navigation argument with string resources. If the action matches none of
        // them, no mode setup runs and the pager stays on its default page.
        when(args.action) {
            getString(R.string.add_timer) -> {
                viewModel.timerIsForSave()
                // Adding starts from a default SimpleTimer, so values from an earlier edit are not
                // shown on the simple page.
                viewModel.setEditSimpleTimerValues(SimpleTimer())
            }
            getString(R.string.edit_simple_timer)-> {
                viewModel.timerIsForEdit()
                // If the argument is null, the view model keeps whatever simple values it already
                // held.
                args.simpleTimer?.let { viewModel.setEditSimpleTimerValues(it) }
                // Hiding the tabs and disabling swipe pins the edit screen to the simple page, so
                // the flag cannot flip to complex mid-edit.
                binding.tabLayout.visibility = View.GONE
                binding.pager.isUserInputEnabled = false
            }
            getString(R.string.edit_complex_timer)-> {
                viewModel.timerIsForEdit()
                args.complexTimer?.let { viewModel.setEditComplexTimerValues(it) }
                // Jumps to the complex page without animation. The page callback then sets the
                // view model's flag to false, so saving goes through saveComplexTimer.
                binding.pager.setCurrentItem(1, false)
                binding.tabLayout.visibility = View.GONE
                binding.pager.isUserInputEnabled = false
            }
            // Cycle actions call neither timerIsForSave() nor timerIsForEdit(), so the save/edit
            // mode is left as the view model already had it.
            getString(R.string.add_cycle) -> {
                setColorPicked()
                binding.pager.setCurrentItem(1, false)
                binding.tabLayout.visibility = View.GONE
                binding.pager.isUserInputEnabled = false
            }
            getString(R.string.edit_cycle) -> {
                setColorPicked()
                binding.pager.setCurrentItem(1, false)
                binding.tabLayout.visibility = View.GONE
                binding.pager.isUserInputEnabled = false
            }
        }

        // When the mode becomes edit (false), the stored color button is re-selected so the
        // previously chosen color shows checked.
        viewModel.timerIsForSave.observe(viewLifecycleOwner, Observer {
            if (!it) {
                setColorPicked()
            }
        })
        
        viewModel.isSimpleTimer.observe(viewLifecycleOwner, Observer {
            isSimpleTimer = it
            // Total time is recomputed on every switch, because it depends on which timer kind is
            // active.
            viewModel.recalculateTotalTime()
        })

    }

    /**
     * An id of 0 means no color has been stored, so nothing is clicked. performClick checks the
     * button, which fires the radio group listener and calls setColor again with the same button.
     * If the view is gone, the safe calls skip the click.
     */
    private fun setColorPicked() {
        if(viewModel.colorButtonId != 0) {
            (view?.findViewById<RadioButton>(viewModel.colorButtonId))?.performClick()
        }
    }

    /**
     * Each branch gives the checked button a check icon tinted white and tints the other five
     * transparent, which hides their icons. It then passes to the view model the button's
     * background color, its id and a paired color resource. The cast fails with a
     * ClassCastException unless the button's background is a plain ColorDrawable. A checked id
     * matching no button, such as -1 after clearCheck, changes nothing.
     */
    private fun setOnColorChangeSelectListener(){
        binding.radioGroup.setOnCheckedChangeListener { _, i ->
            when (i) {
                binding.radio1.id -> {
                    binding.radio1.buttonDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_24dp)
                    binding.radio1.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.white)
                    viewModel.setColor((binding.radio1.background as ColorDrawable).color, binding.radio1.id, R.color.green_700)
                    binding.radio2.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio3.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio4.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio5.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio6.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                }
                binding.radio2.id -> {
                    binding.radio2.buttonDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_24dp)
                    binding.radio2.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.white)
                    viewModel.setColor((binding.radio2.background as ColorDrawable).color, binding.radio2.id, R.color.red_800)
                    binding.radio3.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio4.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio5.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio6.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio1.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                }
                binding.radio3.id -> {
                    binding.radio3.buttonDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_24dp)
                    binding.radio3.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.white)
                    viewModel.setColor((binding.radio3.background as ColorDrawable).color, binding.radio3.id, R.color.orange_800)
                    binding.radio2.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio4.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio5.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio6.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio1.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                }
                binding.radio4.id -> {
                    binding.radio4.buttonDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_24dp)
                    binding.radio4.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.white)
                    viewModel.setColor((binding.radio4.background as ColorDrawable).color, binding.radio4.id, R.color.blue_800)
                    binding.radio3.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio2.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio5.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio6.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio1.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                }
                binding.radio5.id -> {
                    binding.radio5.buttonDrawable =
                        ContextCompat.getDrawable(requireContext(), R.drawable.ic_check_24dp)
                    binding.radio5.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.white)
                    viewModel.setColor((binding.radio5.background as ColorDrawable).color, binding.radio5.id, R.color.cyan_700)
                    binding.radio3.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio4.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio2.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio6.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio1.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                }
                binding.radio6.id -> {
                    binding.radio6.buttonDrawable = ContextCompat.getDrawable(
                        requireContext(),
                        R.drawable.ic_check_24dp
                    )
                    binding.radio6.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.white)
                    viewModel.setColor((binding.radio6.background as ColorDrawable).color, binding.radio6.id, R.color.yellow_700)
                    binding.radio3.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio4.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio5.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio2.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                    binding.radio1.buttonTintList =
                        ContextCompat.getColorStateList(requireContext(), R.color.transparent)
                }
            }
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        // timerIsForSave must already hold a value when the menu is prepared, or the !! throws. In
        // add mode (true) only the save item shows; in edit mode (false) only the edit item shows.
        if (viewModel.timerIsForSave.value!!) {
            menu.findItem(R.id.saveTimerMenuId).isVisible = true
            menu.findItem(R.id.editTimerMenuId).isVisible = false
        } else {
            menu.findItem(R.id.saveTimerMenuId).isVisible = false
            menu.findItem(R.id.editTimerMenuId).isVisible = true
        }
        super.onPrepareOptionsMenu(menu)
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        // The menu resource holds both the save and edit items; onPrepareOptionsMenu decides which
        // one is visible.
        inflater.inflate(R.menu.save_edit_menu, menu)
        super.onCreateOptionsMenu(menu, inflater)

    }

    /**
     * FragmentStateAdapter creates page fragments on demand and can recreate them after state
     * restore, so each page is built fresh through getInstance() rather than kept by reference.
     */
    inner class AddEditCollectionAdapter(private val fragment: Fragment):FragmentStateAdapter(fragment) {
        override fun getItemCount(): Int = 2

        override fun createFragment(position: Int): Fragment = when(position) {
            0 -> AddEditSimpleTimerFragment.getInstance()
            1 -> AddEditComplexTimerFragment.getInstance()
            else -> throw ClassCastException("Unknown fragment $fragment")
        }

    }

    /**
     * Both the save and edit items run the same code: the timer is saved as simple or complex
     * according to the local flag. Only a true result navigates back to the timers list; on false
     * the user stays on this screen.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == R.id.saveTimerMenuId || item.itemId == R.id.editTimerMenuId) {
            if (if (isSimpleTimer) viewModel.saveSimpleTimer() else viewModel.saveComplexTimer()) {
                findNavController().navigate(PagerAddEditTimerFragmentDirections.
                actionAddTimerFragmentToTimersFragment())
            }
        }
        // Every item, including save and edit, is also offered to NavigationUI, which navigates
        // only if the item id matches a navigation destination. Otherwise the superclass handles
        // it.
        return NavigationUI.onNavDestinationSelected(item, requireView().findNavController())
                || super.onOptionsItemSelected(item)
    }

}
