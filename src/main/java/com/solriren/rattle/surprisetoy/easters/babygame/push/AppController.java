/*
 * Sets up Google Analytics when the app process starts and hands out analytics trackers. Each kind
 * of tracker is created on its first request and cached in mTrackers.
 */
package com.solriren.rattle.surprisetoy.easters.babygame.push;

import android.app.Application;

import com.google.android.gms.analytics.GoogleAnalytics;
import com.google.android.gms.analytics.Logger;
import com.google.android.gms.analytics.Tracker;

import java.util.HashMap;

public class AppController extends Application
{

  public enum TrackerName
  {
    APP_TRACKER,
    GLOBAL_TRACKER,
    ECOMMERCE_TRACKER,
  }

  private static final String PROPERTY_ID = "UA-XXXXXXXX-X";

  public static final String TAG = AppController.class.getSimpleName();

  public static int GENERAL_TRACKER = 0;
  public HashMap<TrackerName, Tracker> mTrackers = new HashMap<TrackerName, Tracker>();

  private void initGoogleAnalytics()
  {

    // To enable debug logging use: adb shell setprop log.tag.GAv4 DEBUG
    GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
    // Hits are really sent, queued hits go out every second, and logging is verbose.
    analytics.setDryRun(false);
    analytics.setLocalDispatchPeriod(1); //seconds
    analytics.getLogger().setLogLevel(Logger.LogLevel.VERBOSE);
    // Reports each activity start and stop automatically.
    analytics.enableAutoActivityReports(this);

  }

  @Override
  public void onCreate()
  {
    super.onCreate();
    initGoogleAnalytics();
  }

  /**
   * synchronized so two threads asking for the same new kind cannot both create and store a
   * tracker for it.
   */
  synchronized public Tracker getTracker(TrackerName trackerId)
  {
    if (!mTrackers.containsKey(trackerId))
    {

      GoogleAnalytics analytics = GoogleAnalytics.getInstance(this);
      Tracker t;
      // APP_TRACKER uses the property id; GLOBAL_TRACKER and every other kind load their settings
      // from XML resources.
      if (trackerId == TrackerName.APP_TRACKER)
      {
        t = analytics.newTracker(PROPERTY_ID);
      } else if (trackerId == TrackerName.GLOBAL_TRACKER)
      {
        t = analytics.newTracker(R.xml.global_tracker);
      } else
      {
        t = analytics.newTracker(R.xml.ecommerce_tracker);
      }
      mTrackers.put(trackerId, t);

    }
    return mTrackers.get(trackerId);
  }
}
