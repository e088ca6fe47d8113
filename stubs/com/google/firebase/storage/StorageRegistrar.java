// Stand-in for firebase-storage's registrar and its component-factory lambda (a); there is no storage component here.
package com.google.firebase.storage;

import container.ComponentContainer;

public class StorageRegistrar {
    public static Object a(StorageRegistrar registrar, ComponentContainer container) {
        return null;
    }
}
