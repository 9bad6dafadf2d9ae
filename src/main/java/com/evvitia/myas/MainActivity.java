/*
 * Activity that stores a widget class name, set in its constructor, and a zero constant.
 */
package com.evvitia.myas;

import base.BaseActivity;

public final class MainActivity extends BaseActivity {
   public final String widgetClassName;
   public static final int BASE_VALUE = 0;

   public MainActivity() {
      this.widgetClassName = "com.evvitia.myas.AssetsWidget";
   }
}
