package ipc.service;

import android.os.IInterface;

/** The binder interface ServiceProxy and ServiceStub share; it adds no calls of its own. */
public interface ServiceInterface extends IInterface {
}
