/*
 * Client-side binder proxy. transact sends a data parcel under a code, rethrows any exception
 * written into the reply, and returns the reply for the caller to read and recycle.
 */
package ipc.service;

import android.os.IBinder;
import android.os.IInterface;
import android.os.Parcel;
import android.os.RemoteException;

public final class ServiceProxy implements ServiceInterface, IInterface 
{ 
	
	public final IBinder remote;

	public ServiceProxy(IBinder remote)
	{
		this.remote = remote;
	}

	/**
	 * Executes the remote transaction, returning the reply parcel.
	 * The data parcel is always recycled.
	 */
	public final Parcel transact(Parcel data, int code) throws RemoteException
	{
		Parcel reply = Parcel.obtain();

		try 
		{
			remote.transact(code, data, reply, 0);
			reply.readException();
		} catch (RuntimeException e) 
		{
			// On a runtime failure the reply is recycled before rethrowing, because the caller
			// never receives it.
			reply.recycle();
			throw e;
		} finally 
		{
			data.recycle();
		}

		return reply;
	}

	@Override
	public final IBinder asBinder()
	{
		return remote;
	
		}
}
