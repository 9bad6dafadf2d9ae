/*
 * Draws home-screen widgets from values kept in a private preferences file: an asset total, a
 * daily income, active and retired counts, and background and font colours. On each update, every
 * widget id passed in gets its own RemoteViews, filled from the same preferences and handed to
 * AppWidgetManager. Missing strings fall back to fixed defaults, and colours that cannot be parsed
 * fall back to white or black. A failure while rendering one widget is logged and does not stop
 * the others.
 */
package com.evvitia.myas;

import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.util.Log;
import android.widget.RemoteViews;

public final class AssetsWidgetProvider extends AppWidgetProvider {

    private static final String PREFS_NAME = "widget_prefs";
    private static final String KEY_ASSETS = "assets";
    private static final String KEY_DAILY = "dailyIncome";
    private static final String KEY_ACTIVE = "active";
    private static final String KEY_RETIRED = "retired";
    private static final String KEY_BG_COLOR = "bgColor";
    private static final String KEY_FONT_COLOR = "fontColor";

    @Override
    public void onUpdate(Context context, AppWidgetManager appWidgetManager, int[] appWidgetIds) {
        // Each id has its own try block, so an exception skips only that widget.
        for (int appWidgetId : appWidgetIds) {
            try {
                RemoteViews views = new RemoteViews(context.getPackageName(), R.layout.assets_widget_layout);

                SharedPreferences prefs = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE);

                String assets = prefs.getString(KEY_ASSETS, "¥0");
                // The null checks repeat the defaults in case getString yields null.
                if (assets == null) assets = "¥0";
                String daily = prefs.getString(KEY_DAILY, "¥0");
                if (daily == null) daily = "¥0";
                String active = prefs.getString(KEY_ACTIVE, "0");
                if (active == null) active = "0";
                String retired = prefs.getString(KEY_RETIRED, "0");
                if (retired == null) retired = "0";

                // 读取颜色字符串
                String bgColorStr = prefs.getString(KEY_BG_COLOR, "#FFFFFF"); // 默认白色
                if (bgColorStr == null) bgColorStr = "#FFFFFF";
                String fontColorStr = prefs.getString(KEY_FONT_COLOR, "#000000"); // 默认黑色
                if (fontColorStr == null) fontColorStr = "#000000";

                views.setTextViewText(R.id.textAssets, assets);
                // The daily value gets a per-day suffix. The active and retired counts share one
                // line, so 3 and 1 become "3 在役 | 1 退役".
                views.setTextViewText(R.id.textDailyIncome, daily + "/天");
                views.setTextViewText(R.id.textActive, active + " 在役 | " + retired + " 退役");

                // 解析颜色，无效时使用默认值
                int bgInt;
                int fontInt;
                try {
                    // Only strings starting with '#' are parsed: "red" gets white even though
                    // parseColor accepts colour names, and a malformed "#GG" throws and also ends
                    // as white.
                    bgInt = bgColorStr.startsWith("#") ? Color.parseColor(bgColorStr) : Color.WHITE;
                } catch (Exception ignored) { bgInt = Color.WHITE; }

                try {
                    fontInt = fontColorStr.startsWith("#") ? Color.parseColor(fontColorStr) : Color.BLACK;
                } catch (Exception ignored) { fontInt = Color.BLACK; }

                // 使用 setInt 设置背景色
                views.setInt(R.id.widgetRoot, "setBackgroundColor", bgInt);
                // The same font colour is applied to the title and all three value views.
                views.setTextColor(R.id.textTitle, fontInt);
                views.setTextColor(R.id.textAssets, fontInt);
                views.setTextColor(R.id.textDailyIncome, fontInt);
                views.setTextColor(R.id.textActive, fontInt);

                // This push is reached only if no earlier step threw, so a failing widget keeps
                // its previous content.
                appWidgetManager.updateAppWidget(appWidgetId, views);

            } catch (Exception e) {
                // Only the exception message is logged, not the stack trace.
                Log.e("WIDGET_CRASH", "渲染失败: " + e.getMessage());
            }
        }
    }
}
