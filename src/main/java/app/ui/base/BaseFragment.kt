/*
 * Base fragment typed by its binding and its host. The host comes from the context in onAttach, or
 * from the activity in onCreate. onCreateView returns the root of the binding that setupViews
 * sets, and onViewCreated hands the view to bindViews. Each AppActions call is forwarded to the
 * host and does nothing while the host is null.
 */
package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import androidx.fragment.app.Fragment

import android.content.Context

abstract class BaseFragment<VB : ViewBinding, V : AppActions> : Fragment(),
    AppActions {

    var binding: VB? = null
    var host: V? = null

    abstract fun setupViews(container: ViewGroup?)
    abstract fun bindViews(view: View)

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The first host found wins; onCreate only fills it if attach did not.
        if (host == null) host = context as V?
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (host == null) host = activity as V
    }

    /**
     * Final so subclasses inflate via setupViews, which must set binding; otherwise no view is
     * returned.
     */
    final override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        setupViews(container)
        return binding?.root
    }

    final override fun onViewCreated(
        view: View, savedInstanceState: Bundle?
    ) {
        bindViews(view)
    }

    final override fun restartApp() {
        host?.restartApp()
    }

    final override fun runTaskOnce(id: String, task: BaseTask) {
        host?.runTaskOnce(id, task)
    }

    final override fun runTask(id: String, task: BaseTask) {
        host?.runTask(id, task)
    }

    /**
     * Empty hook for subclasses to override.
     */
    open fun onUpdate() {}

    /**
     * Unlike the other forwarding methods, showProgress and hideProgress are open for override.
     */
    override fun showProgress() {
        host?.showProgress()
    }

    override fun hideProgress() {
        host?.hideProgress()
    }

    final override fun shareApp() {
        host?.shareApp()
    }
}
