/*
 * Checks a set of runtime permissions and, when any is missing, adds a fragment with no views to
 * the hosting activity to ask the system for them. The fragment reads the list from its arguments
 * and launches the request in onCreate. When the answer arrives it removes itself and runs the
 * action only if every permission is then held.
 */
package app.camera

import android.content.Context
import android.content.pm.PackageManager
import android.os.Bundle
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.content.ContextCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity

object PermissionHelper {

    /**
     * Runs onGranted at once when every permission is held; otherwise shows the message and asks
     * the system, running onGranted only once all are granted.
     */
    @JvmStatic
    fun requestPermission(context: Context?, message: String, tag: String, onGranted: Runnable, vararg permissions: String) {
        // A null context does nothing at all, so onGranted is not run.
        if (context == null) return
        if (isGranted(context, permissions)) {
            onGranted.run()
            return
        }
        // The message is shown before the activity check, so it appears even when no request
        // follows.
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
        // Only a FragmentActivity can host the request fragment; with any other context nothing
        // happens after the toast.
        val activity = context as? FragmentActivity ?: return
        val fragment = RequestFragment()
        // The list goes into the arguments so the fragment can read it again, both in onCreate and
        // in the result callback.
        fragment.arguments = bundleOf("permissions" to permissions)
        fragment.onGranted = onGranted
        // commitNow runs the transaction at once rather than queueing it, so the fragment is added
        // before this call returns.
        activity.supportFragmentManager.beginTransaction().add(fragment, tag).commitNow()
    }

    /**
     * An empty permission list counts as granted, because all is true on an empty array.
     */
    private fun isGranted(context: Context, permissions: Array<out String>) =
        permissions.all { ContextCompat.checkSelfPermission(context, it) == PackageManager.PERMISSION_GRANTED }

    // 无界面的Fragment，用于接收系统权限请求的结果
    class RequestFragment : Fragment() {
        /**
         * This is set only by requestPermission and is not stored in the arguments, so an instance
         * created any other way has it null and runs nothing.
         */
        var onGranted: Runnable? = null

        /**
         * The launcher is registered while the fragment is being constructed, which
         * registerForActivityResult needs before the fragment is started.
         */
        private val launcher = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) {
            val permissions = requireArguments().getStringArray("permissions")!!
            // The per-permission map passed to the callback is ignored; each permission is checked
            // again against the context.
            val granted = isGranted(requireContext(), permissions)
            // The fragment removes itself after any answer, granted or not;
            // commitAllowingStateLoss lets this run after the activity's state is saved.
            parentFragmentManager.beginTransaction().remove(this).commitAllowingStateLoss()
            if (granted) onGranted?.run()
        }

        override fun onCreate(savedInstanceState: Bundle?) {
            super.onCreate(savedInstanceState)
            // The request is launched only on first creation, not when the fragment is restored
            // from saved state.
            if (savedInstanceState == null) launcher.launch(requireArguments().getStringArray("permissions")!!)
        }
    }
}
