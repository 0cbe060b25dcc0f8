/*
 * Holds a base activity and two shared helpers. inflateBinding finds the ViewBinding class from a
 * subclass's generic type and calls its static inflate by reflection. tipDialog builds the QMUI
 * tip dialogs that the activity uses for loading and for short messages. The activity keeps a
 * reference to one loading dialog at a time.
 */
package com.zenreria.zdzq.ad

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.viewbinding.ViewBinding
import com.qmuiteam.qmui.widget.dialog.QMUITipDialog
import java.lang.reflect.ParameterizedType

/**
 * Inflates the view binding named by the first type argument of the screen's base class.
 */
@Suppress("UNCHECKED_CAST")
internal fun <VB> inflateBinding(screen: Class<*>, inflater: LayoutInflater, parent: ViewGroup?): VB {
    // This starts from the concrete class that was passed in, not from AdActivity itself.
    var type = screen.genericSuperclass
    // Walks up the superclass chain until a parameterized type appears, so a subclass of a
    // subclass of AdActivity<X> still finds X; if the chain runs out, the cast throws.
    while (type !is ParameterizedType) type = (type as Class<*>).genericSuperclass
    // Only the nearest parameterized ancestor is used, and its first type argument is taken as the
    // binding class; a type variable there makes the cast throw.
    val bindingClass = type.actualTypeArguments[0] as Class<*>
    // Looks up inflate(LayoutInflater, ViewGroup, boolean), the static method that the binding
    // classes in the databinding package declare.
    val inflate = bindingClass.getMethod(
        "inflate", LayoutInflater::class.java, ViewGroup::class.java, Boolean::class.javaPrimitiveType
    )
    // The call is static, so its receiver is null; attachToParent is false, so the caller attaches
    // the root itself, through setContentView or by returning it from onCreateView.
    return inflate.invoke(null, inflater, parent, false) as VB
}

/**
 * The dialog is only built here; callers decide when to show and dismiss it.
 */
internal fun tipDialog(context: Context, iconType: Int, msg: String): QMUITipDialog =
    QMUITipDialog.Builder(context).setIconType(iconType).setTipWord(msg).create()

/**
 * Base of every screen: binds the layout, then runs initViews. No ad network is here, so showAd
 * runs onAdClosed at once and banner containers stay empty.
 */
abstract class AdActivity<VB : ViewBinding> : AppCompatActivity() {
    protected lateinit var binding: VB
    lateinit var mContext: Context
    lateinit var mActivity: AppCompatActivity
    // mContext, mActivity and context all point to this activity; they are set at the start of
    // onCreate, so reading them earlier throws.
    lateinit var context: Context
    // Holds the one loading dialog that hideLoading can close; short tips are not kept here.
    private var loading: QMUITipDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mContext = this
        mActivity = this
        context = this
        // javaClass is the concrete subclass, which is where the reflection finds the binding
        // type.
        binding = inflateBinding(javaClass, layoutInflater, null)
        setContentView(binding.root)
        // initViews runs after the content view is set, so subclasses can use binding there.
        initViews()
    }

    protected open fun initViews() {}

    protected open fun onAdClosed() {}

    // This returns only after onAdClosed has returned.
    fun showAd() = onAdClosed()

    // Only showBannerAd reads this flag.
    open fun isAdEnabled(): Boolean = true

    fun showBannerAd(vararg containers: ViewGroup) {
        // With ads enabled the containers are left as they are; with ads off they get GONE and
        // take no space.
        if (!isAdEnabled()) containers.forEach { it.visibility = View.GONE }
    }

    fun showLoadingMessage(msg: String) {
        // A previous loading dialog is dismissed first, so only the latest one is tracked and can
        // be hidden.
        hideLoading()
        loading = tipDialog(this, QMUITipDialog.Builder.ICON_TYPE_LOADING, msg).also { it.show() }
    }

    fun hideLoading() {
        loading?.dismiss()
        // Clearing the reference makes a second hideLoading call do nothing.
        loading = null
    }

    fun showTip(view: View, msg: String) = showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_INFO)

    fun showErrorTip(view: View, msg: String) = showTip(view, msg, QMUITipDialog.Builder.ICON_TYPE_FAIL)

    private fun showTip(view: View, msg: String, iconType: Int) {
        val dialog = tipDialog(this, iconType, msg)
        dialog.show()
        // Each tip closes itself after 1.5 seconds through the view's message queue; nothing
        // tracks it, so several tips can be open at once.
        view.postDelayed({ dialog.dismiss() }, 1500)
    }
}
