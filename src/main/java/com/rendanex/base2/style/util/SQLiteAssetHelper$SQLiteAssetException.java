/*
 * SQLite exception with an optional message; the no-argument form passes no message to
 * SQLiteException.
 */
package com.rendanex.base2.style.util;

import android.database.sqlite.SQLiteException;

public class SQLiteAssetHelper$SQLiteAssetException extends SQLiteException {
  public SQLiteAssetHelper$SQLiteAssetException() {

  }

  public SQLiteAssetHelper$SQLiteAssetException(String error) {
    super(error);
  }
}
