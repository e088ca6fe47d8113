/*
 * App check that, during construction, sets up per-app preference storage and a refresh scheduler
 * tied to foreground changes. It also starts init work on the blocking executor. getToken chains
 * onto that init task, so every token request waits for the init work before its callback runs on
 * the lightweight executor.
 */
package firebase.appcheck;

import app.dispatch2.IndexedCallback;

import common.TokenResponse;

import util.Checks;

import platform.AppInfo;

import android.content.Context;

import fragment.Throttle;

import checkapi.AppCheckInterface;

import persistence.PreferenceStorage;

import tasks.ChainedTask;
import tasks.Task;
import tasks.TaskSource;

import inject.Provider;

import app.task.DispatchRunnable;

import java.util.ArrayList;
import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class DefaultAppCheck implements AppCheckInterface 
{
	
  public final Task initTask;

  public final Throttle backoff;

  public final ArrayList listeners;

  public final ArrayList tokenListeners;

  public TokenResponse cachedToken;

  public final AppCheckInitializer refreshScheduler;

  public final Executor backgroundExecutor;

  public final Executor lightweightExecutor;

  public final Executor blockingExecutor;
  
  public final AppCheckHolder storage;

  /**
   * Sets up the token storage and the refresh scheduler, and starts the init task on the
   * blocking executor.
   */
  public DefaultAppCheck(
      AppInfo firebaseApp,
      Provider appCheckProvider,
      Executor backgroundExecutor,
      Executor lightweightExecutor,
      Executor blockingExecutor,
      ScheduledExecutorService scheduledExecutor) {

    Checks.checkNotNull(firebaseApp);
    Checks.checkNotNull(appCheckProvider);
    listeners = new ArrayList<>();
    tokenListeners = new ArrayList<>();
    // Unused read of the holder's logger.
    Object logger = AppCheckHolder.logger;

    // The app is checked before its name and context are read, so an app failing the check stops
    // construction before any storage exists.
    firebaseApp.checkInitialized();
    String appName = firebaseApp.getName();
    AppCheckHolder holder = new AppCheckHolder();
    Context context = firebaseApp.context;
    Checks.checkNotNull(context);
    Checks.checkNotEmpty(appName);
    // The store name is scoped by app name, e.g. [DEFAULT] gives
    // com.google.firebase.appcheck.store.[DEFAULT], keeping each app's preferences apart.
    String storeName = "com.google.firebase.appcheck.store." + appName;
    ComponentProvider provider = new ComponentProvider(0, context, storeName);
    holder.storage = new PreferenceStorage(provider);
    storage = holder;

    firebaseApp.checkInitialized();
    // this is passed out while still under construction; the executor fields assigned below are
    // still null at this point.
    refreshScheduler =
        new AppCheckInitializer(
            context, this, lightweightExecutor, scheduledExecutor);

    this.backgroundExecutor = backgroundExecutor;

    this.lightweightExecutor = lightweightExecutor;
    this.blockingExecutor = blockingExecutor;

    TaskSource taskSource = new TaskSource();
    // initTask comes from the same source handed to the runnable, so getToken can chain on it
    // before the blocking work has run.
    blockingExecutor.execute(new DispatchRunnable(this, 4, taskSource));
    initTask = taskSource.task;
    backoff = new Throttle(1);
  }

  public final ChainedTask getToken() 
{
    IndexedCallback callback = new IndexedCallback(15, this);
    Executor executor = this.lightweightExecutor;
    return initTask.continueWith(executor, callback);
  }
}
