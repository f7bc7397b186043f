package welbevex.pckg.com.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlayersActivityTest {

    @Test
    public void launcherOpensPlayersActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        Activity opened = Robolectric.buildActivity(
                Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class), launch).setup().get();

        assertTrue(opened instanceof PlayersActivity);
        assertTrue(opened.findViewById(R.id.et_jugador1).isShown());
        assertTrue(opened.findViewById(R.id.et_jugador2).isShown());
        Toolbar toolbar = opened.findViewById(R.id.toolbar);
        assertTrue(toolbar.isShown());
        assertEquals(context.getString(R.string.app_name), toolbar.getTitle().toString());
    }
}
