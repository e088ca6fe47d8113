/*
 * Builds a DefaultAppCheck from a component container. It looks up the AppHandle by class and the
 * DeferredProvider as a deferred dependency, then resolves four executors through the keys stored
 * at construction. Each call to create constructs a new DefaultAppCheck.
 */
package app.component;

import container.ComponentContainer;

import core.AppHandle;

import firebase.appcheck.DefaultAppCheck;

import components.InstanceFactory;
import components.QualifiedKey;

import provider.DeferredProvider;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class ExecutorsComponentFactory implements InstanceFactory {

   /**
    * The four keys are held so that create can resolve the matching executor from whichever
    * container it is given.
    */
   public final QualifiedKey blockingExecutor;
   public final QualifiedKey lightweightExecutor;
   public final QualifiedKey backgroundExecutor;
   public final QualifiedKey scheduledExecutor;

   public ExecutorsComponentFactory(QualifiedKey blockingExecutor, QualifiedKey lightweightExecutor, QualifiedKey backgroundExecutor, QualifiedKey scheduledExecutor) {
      this.blockingExecutor = blockingExecutor;
      this.lightweightExecutor = lightweightExecutor;
      this.backgroundExecutor = backgroundExecutor;
      this.scheduledExecutor = scheduledExecutor;
   }

   @Override
   public final Object create(ComponentContainer container) {
      // The executors are passed in the order blocking, lightweight, background, scheduled, so
      // swapping two keys compiles but hands DefaultAppCheck the wrong executor. If a key resolves
      // to an object of another type, the cast throws ClassCastException.
      return new DefaultAppCheck((AppHandle) container.get(AppHandle.class), container.getDeferred(DeferredProvider.class), (Executor) container.resolve(this.blockingExecutor), (Executor) container.resolve(this.lightweightExecutor), (Executor) container.resolve(this.backgroundExecutor), (ScheduledExecutorService) container.resolve(this.scheduledExecutor));
   }
}
