package app.ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.viewbinding.ViewBinding

import e0.s_2

import i.j

abstract class BaseFragment<VB : ViewBinding, V : AppActions> : s_2(),
    AppActions {

    var binding: VB? = null
    private var host: AppActions? = null

    protected abstract fun inflateBinding(container: ViewGroup?)
    protected abstract fun initViews(view: View)

    override fun K(context: j) {
        super.K(context)
        // The first host found wins; L only fills it if attach did not.
        if (host == null) host = context as AppActions?
    }

    override fun L(savedInstanceState: Bundle?) {
        super.L(savedInstanceState)
        if (host == null) host = this.v() as AppActions
    }

    /**
     * Final so subclasses inflate via inflateBinding, which must set binding; otherwise no view is
     * returned.
     */
    final override fun M(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): View? {
        inflateBinding(container)
        return binding?.root
    }

    final override fun V(
        view: View, savedInstanceState: Bundle?
    ) {
        initViews(view)
    }

    /**
     * Host calls are dropped silently while no host is known.
     */
    final override fun restartApp() {
        host?.restartApp()
    }

    final override fun runTaskOnce(id: String, task: BackgroundTask) {
        host?.runTaskOnce(id, task)
    }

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
