package ui

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import app.ext.popBackStack

/**
 * The screens' base: it holds the binding that onCreateView sets, under each name the screens use,
 * and runs their set-up and observer hooks once the view exists.
 */
abstract class BaseFragment<VB : ViewBinding?> : Fragment() {
    var _binding: VB? = null

    var binding: VB
        get() = _binding!!
        set(value) {
            _binding = value
        }

    var binding_: VB?
        get() = _binding
        set(value) {
            _binding = value
        }

    /**
     * Hooks run in this fixed order, after super; a screen overrides whichever names it uses.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        init()
        initViews()
        setupUi()
        setupViews()
        setupActionView()
        onViewCreated()
        observeViewModel()
        observeViewModels()
        observeLiveData()
        observeData()
        setupObservers()
    }

    open fun init() {}
    open fun initViews() {}
    open fun setupUi() {}
    open fun setupViews() {}
    open fun setupActionView() {}
    open fun onViewCreated() {}
    open fun observeViewModel() {}
    open fun observeViewModels() {}
    open fun observeLiveData() {}
    open fun observeData() {}
    open fun setupObservers() {}

    /** Pops this screen, or back to the destination id when one is given. */
    fun navigateBack(id: Int? = null) = popBackStack(id)

    override fun onDestroyView() {
        super.onDestroyView()
        // Cleared with the view, so the fragment holds no destroyed view hierarchy.
        _binding = null
    }
}
