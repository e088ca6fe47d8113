/*
 * Delivers one result when run, chosen by type. Type 0 hands a synchronous contract value to the
 * registry entry for request code flag. Type 1 wraps an IntentSender failure into a result intent
 * with result code 0. Other types pass a serializable result to a deliverer.
 */
package activity.compat;

import android.content.Intent;
import android.content.IntentSender;

import com.google.android.gms.internal.ads.sn;

import androidx.activity.result.contract.ActivityResultContract.SynchronousResult;

import delivery.ResultDeliverer;

import result.CallbackHolder;
import result.ResultCallback;

import java.io.Serializable;

public final class ResultDispatcher implements Runnable
{
	public final int type;
	public final Object owner;

	public final int flag;
	public final Object result;

	public ResultDispatcher(int flag, int type, Object owner, Object result)
	{
		this.type = type;
		this.owner = owner;
		this.flag = flag;
		this.result = result;
	}

	@Override
	public final void run()
	{
		switch (type)
		{
			case 0:
			{
				Object value = ((SynchronousResult) result).getValue();
				ResultRegistry registry = (ResultRegistry) owner;
				String key = (String) registry.requestKeys.get(flag);
				if (key != null) {
					CallbackHolder holder = (CallbackHolder) registry.launchers.get(key);
					// With no callback registered, the value is parked in pendingResults and any
					// older pending bundle entry is dropped. With a callback, the value is
					// delivered only if the key was still marked launched, so a second dispatch
					// for the same key is ignored.
					if ((holder != null ? holder.callback : null) == null) {
						registry.pendingBundle.remove(key);
						registry.pendingResults.put(key, value);
					} else {
						ResultCallback callback = holder.callback;
						if (registry.launchedKeys.remove(key)) {
							callback.onResult(value);
						}
					}
				}
				return;
			}
			case 1:
			{
				Intent intent = new Intent()
						.setAction("androidx.activity.result.contract.action.INTENT_SENDER_REQUEST")
						.putExtra("androidx.activity.result.contract.extra.SEND_INTENT_EXCEPTION",
								(IntentSender.SendIntentException) result);
				((ResultRegistry) owner).dispatchActivityResult(flag, 0, intent);
				return;
			}
			default:
				((ResultDeliverer) ((sn) owner).s).deliver(flag, (Serializable) result);
				return;
		}
	}
}
