// Stand-in for Google Mobile Ads' executors.
package adsutil

import java.util.concurrent.Executor
import java.util.concurrent.Executors

object AdsExecutors {
    @JvmField val threadPool: Executor = Executors.newCachedThreadPool()
    @JvmField val singleThread: Executor = threadPool
    @JvmField val background: Executor = threadPool
}
