package app.ui.base

/**
 * What a screen offers its fragments and tasks; BaseActivity implements it, BaseFragment passes it on to its host.
 */
interface AppActions {
    fun restartApp()
    /**
     * Runs [task] unless a task with the same [id] is still pending.
     */
    fun runTaskOnce(id: String, task: BaseTask)
    fun runTask(id: String, task: BaseTask)
    fun showProgress()
    fun hideProgress()
    fun shareApp()
}
