/*
 * Helpers shared by the Robolectric tests, plus a start test that prints values without asserting
 * anything. launchIntent asks the package manager for the app's launcher intent. addWidget creates
 * one widget through Robolectric's shadow AppWidgetManager and returns the view rendered for it.
 * The start test opens MainActivity from that intent, then prints the widget's texts.
 */
package com.evvitia.myas;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowAppWidgetManager;

/** The start: opens the app from the launcher's intent, then adds one home-screen widget. */
@RunWith(RobolectricTestRunner.class)
public class Launch {

    /**
     * Widget text view ids in display order; AppTest builds its expected text in this same order.
     */
    static final int[] TEXTS = {R.id.textTitle, R.id.textAssets, R.id.textDailyIncome, R.id.textActive};

    static Intent launchIntent(Application app) {
        return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
    }

    static View addWidget(Application app) {
        ShadowAppWidgetManager widgets = Shadows.shadowOf(AppWidgetManager.getInstance(app));
        // createWidget returns the new widget id, which getViewFor maps to the view built from
        // assets_widget_layout.
        return widgets.getViewFor(widgets.createWidget(AssetsWidgetProvider.class, R.layout.assets_widget_layout));
    }

    @Test
    public void start() {
        Application app = RuntimeEnvironment.getApplication();
        // setup drives the activity through create, start and resume before its title is read.
        System.out.println("Title: " + Robolectric.buildActivity(MainActivity.class, launchIntent(app)).setup().get().getTitle());
        View view = addWidget(app);
        for (int id : TEXTS) {
            System.out.println("Widget: " + ((TextView) view.findViewById(id)).getText());
        }
    }
}
