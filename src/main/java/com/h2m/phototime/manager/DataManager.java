/*
 * Lazily created singleton that keeps one Context and reads and writes typed values in a single
 * private SharedPreferences file named by the app_label string. A context must be set before any
 * preference method runs; otherwise getContext() returns null and the first call throws
 * NullPointerException. MApp.getDataManager sets the context on first use. Writes go through
 * apply(), which commits to memory at once and to disk in the background, so an immediate read
 * already sees the new value.
 */
package com.h2m.phototime.manager;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;

import com.h2m.phototime.R;

public class DataManager {
  private static DataManager m_instance = null;
  private Context m_context;
  public Uri imageUri;


  private DataManager() {
  }

  /**
   * The instance is created on the first call and reused afterward, so the context and imageUri
   * set on it are shared by every caller.
   */
  public static DataManager getInstance() {
    if (m_instance == null) {
      m_instance = new DataManager();
    }

    return m_instance;
  }

  public void setContext(Context context) {
    m_context = context;
  }

  public Context getContext() {
    return m_context;
  }

  public void setPrefBoolean(String key, boolean value) {
    // Every getter and setter opens this same file, so all Definition keys share one namespace. A
    // key reused with a different type overwrites the earlier value.
    SharedPreferences.Editor ed = getContext().getSharedPreferences(m_context.getString(R.string.app_label),
        Context.MODE_PRIVATE).edit();

    ed.putBoolean(key, value);
    ed.apply();
  }

  public void setPrefInteger(String key, int value) {
    SharedPreferences.Editor ed = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE).edit();

    ed.putInt(key, value);
    ed.apply();
  }

  public void setPrefLong(String key, long value) {
    SharedPreferences.Editor ed = getContext().getSharedPreferences(m_context.getString(R.string.app_label), Context.MODE_PRIVATE).edit();

    ed.putLong(key, value);
    ed.apply();
  }

  public void setPrefString(String key, String value) {
    SharedPreferences.Editor ed = getContext().getSharedPreferences(m_context.getString(R.string.app_label),
        Context.MODE_PRIVATE).edit();

    ed.putString(key, value);
    ed.apply();
  }

  public boolean getPrefBoolean(String key, boolean def) {
    SharedPreferences sp = getContext().getSharedPreferences(m_context.getString(R.string.app_label),
        Context.MODE_PRIVATE);
    // def is returned when the key is absent. A key stored under a different type makes
    // SharedPreferences throw ClassCastException.
    return sp.getBoolean(key, def);
  }

  public int getPrefInteger(String key, int def) {
    SharedPreferences sp = getContext().getSharedPreferences(m_context.getString(R.string.app_label),
        Context.MODE_PRIVATE);
    return sp.getInt(key, def);
  }

  public long getPrefLong(String key, long def) {
    SharedPreferences sp = getContext().getSharedPreferences(m_context.getString(R.string.app_label),
        Context.MODE_PRIVATE);
    return sp.getLong(key, def);
  }

  public String getPrefString(String key, String def) {
    SharedPreferences sp = getContext().getSharedPreferences(m_context.getString(R.string.app_label),
        Context.MODE_PRIVATE);
    // This may return null when def is null and the key has never been written.
    return sp.getString(key, def);
  }

}
