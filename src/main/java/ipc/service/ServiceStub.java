/*
 * Abstract binder base for the service interface, with a shared transaction code constant set to
 * 0.
 */
package ipc.service;

import android.os.Binder;
import android.os.IInterface;

/**
 * Binder-side base for {@link ServiceInterface}.
 */
public abstract class ServiceStub extends Binder implements ServiceInterface, IInterface
{
	
	public static final int transactionCode;

	static
	{
		transactionCode = 0;
	}
}
