package com.valrerel.haoniucookingoilbusiness;

import android.app.Activity;
import android.content.Intent;

import com.valrerel.haoniucookingoilbusiness.activity.LoginActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static com.valrerel.haoniucookingoilbusiness.TestSupport.open;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.texts;
import static com.valrerel.haoniucookingoilbusiness.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** The start: the manifest's launcher against the backend replacement server; prints the screen it leads to. */
@RunWith(RobolectricTestRunner.class)
public class StartTest {
    @After
    public void tearDown() {
        TestSupport.closeAll();
    }

    @Test
    public void launcherLeadsToTheFirstScreen() {
        TestSupport.server();
        android.content.Context app = RuntimeEnvironment.getApplication();
        Activity splash = open(app.getPackageManager().getLaunchIntentForPackage(app.getPackageName()));
        waitFor(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        Activity screen = open(next);
        System.out.println("Screen: " + screen.getClass().getSimpleName());
        System.out.println("Texts: " + texts(screen.getWindow().getDecorView()));
        assertEquals(LoginActivity.class, screen.getClass());
    }
}
