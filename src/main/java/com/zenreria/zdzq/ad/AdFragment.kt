/*
 * A fragment base that inflates its ViewBinding through the shared reflective helper and calls
 * initViews once the view exists. mContext and mActivity are set on attach, so they can be used in
 * initViews and in setupStatusBar.
 */
package com.zenreria.zdzq.ad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.util.QMUIStatusBarHelper

/**
 * Fragment counterpart of AdActivity: binds the layout, runs initViews, and runs onAdClosed at
 * once from showAd.
 */
abstract class AdFragment<VB : ViewBinding> : Fragment() {
    protected lateinit var binding: VB
    lateinit var mContext: Context
    lateinit var mActivity: FragmentActivity

    override fun onAttach(context: Context) {
        super.onAttach(context)
        mContext = context
        // requireActivity does not throw here, because the fragment is already attached.
        mActivity = requireActivity()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // container is passed only so the root gets its layout params; the helper does not attach
        // it, because the fragment returns the root for the framework to add.
        binding = inflateBinding(javaClass, inflater, container)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // By this point onCreateView has set binding, so initViews can use it.
        initViews()
    }

    protected open fun initViews() {}

    protected open fun onAdClosed() {}

    /**
     * Returns only after onAdClosed has run on the calling thread.
     */
    fun showAd() = onAdClosed()

    /**
     * Gives the placeholder view the height of the status bar.
     */
    fun setupStatusBar(view: View) {
        // The view must already have layout params, for example from being inflated in a parent;
        // if they are null this throws.
        view.layoutParams.height = QMUIStatusBarHelper.getStatusbarHeight(mContext)
        // Setting height on the params object alone starts no new layout pass, so one is
        // requested.
        view.requestLayout()
    }
}
