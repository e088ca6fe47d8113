/*
 * Builds a ContentDb from the app check and its two executors. It then registers a
 * ForegroundListener with the app-wide foreground tracker, passing itself, that bridge and a fresh
 * Throttle. The tracker is initialized with the application context, whatever context was given.
 * state is volatile, so a write on one thread is seen by reads on others.
 */
package firebase.appcheck;

import foreground.AppForeground;
import foreground.ForegroundListener;

import util.Checks;

import android.app.Application;
import android.content.Context;

import orm.ContentDb;

import fragment.Throttle;

import java.util.concurrent.Executor;
import java.util.concurrent.ScheduledExecutorService;

public final class AppCheckInitializer {
  public final ContentDb eventBridge;

  public volatile int state;

  public AppCheckInitializer(
      Context context,
      DefaultAppCheck appCheck,
      Executor taskExecutor,
      ScheduledExecutorService scheduledExecutorService) {
    Checks.checkNotNull(context);
    Checks.checkNotNull(appCheck);
    eventBridge =
        new ContentDb(appCheck, taskExecutor, scheduledExecutorService);
    Throttle throttle = new Throttle(1);

    AppForeground.initialize((Application) context.getApplicationContext());
    AppForeground.listeners.addListener(new ForegroundListener(this, eventBridge, throttle));
    
  }
}
