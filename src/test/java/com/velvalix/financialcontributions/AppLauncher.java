/*
 * A Robolectric test method used as a runner. It launches the package's launch intent, then
 * follows up to five started activities, signing in whenever an activity is started for a result.
 * Finally it prints the texts of the screen it ends on.
 */
package com.velvalix.financialcontributions;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * The app's start (not a test: run it with mvn test -Dtest=AppLauncher): launches the launcher
 * activity, follows the routing (signing in through the sign-in stand-in when asked) and prints
 * what the screen it lands on shows.
 */
@RunWith(RobolectricTestRunner.class)
public class AppLauncher {
    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Activity screen = AppDriver.launch(launch);
        System.out.println("Started " + screen.getClass().getSimpleName());
        for (int hop = 0; hop < 5; hop++) {
            Activity current = screen;
            // current is an effectively final copy so the lambda can capture this hop's screen.
            // The wait is shortened to 300 tries.
            AppDriver.idleUntil(() -> shadowOf(current).peekNextStartedActivity() != null, 300);
            if (AppDriver.startedForResult(screen)) {
                AppDriver.answerStartedForResult(screen, false);
                System.out.println("Signed in through the sign-in stand-in");
                // The host screen is unchanged after signing in, so the next hop looks again at
                // what it starts once it has the result.
                continue;
            }
            if (shadowOf(screen).peekNextStartedActivity() == null) break; // the screen waits for the user
            screen = AppDriver.launch(AppDriver.nextStarted(screen));
            System.out.println("-> " + screen.getClass().getSimpleName());
        }
        // The condition never holds, so this always idles the full 100 tries before the texts are
        // read.
        AppDriver.idleUntil(() -> false, 100); // lets the screen load its data
        System.out.println("=== " + screen.getClass().getSimpleName() + " shows:");
        System.out.println(AppDriver.texts(screen.getWindow().getDecorView()).stripTrailing().stripIndent());
    }
}
