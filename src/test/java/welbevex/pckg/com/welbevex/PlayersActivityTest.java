/*
 * Checks the player entry screen: the launcher resolves to it, the enter button refuses to start
 * the board until both names are filled, and the clear button empties both fields. The activity
 * and its two fields are built fresh for each test, and started activities are read from the
 * Robolectric shadow rather than actually launched.
 */
package welbevex.pckg.com.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.Toolbar;
import android.widget.EditText;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class PlayersActivityTest {

    /**
     * Setup runs the create, start and resume lifecycle, so the views exist when the field
     * initialisers below look them up.
     */
    private final PlayersActivity activity = Robolectric.buildActivity(PlayersActivity.class).setup().get();
    private final EditText et_jugador1 = activity.findViewById(R.id.et_jugador1);
    private final EditText et_jugador2 = activity.findViewById(R.id.et_jugador2);

    @Test
    public void launcherOpensPlayersActivity() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The class named in the launcher Intent is resolved and instantiated, so the test follows
        // the manifest's launcher entry instead of assuming PlayersActivity.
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

    @Test
    public void ingresarStartsBoardWithBothNamesOrAsksForThem() {
        et_jugador1.setText("Ana");
        activity.findViewById(R.id.btn_ingresar).performClick();
        assertEquals(activity.getString(R.string.confirmar), ShadowToast.getTextOfLatestToast());
        // With only the first name filled, a toast shows the confirmar string and no Intent is
        // recorded.
        assertNull(shadowOf(activity).getNextStartedActivity());

        et_jugador2.setText("Beto");
        activity.findViewById(R.id.btn_ingresar).performClick();
        // Once both names are present, the board is started with them as the jugador1 and jugador2
        // extras, and both fields are emptied afterwards.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertEquals(BoardActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("Ana", started.getStringExtra("jugador1"));
        assertEquals("Beto", started.getStringExtra("jugador2"));
        assertEquals("", et_jugador1.getText().toString());
        assertEquals("", et_jugador2.getText().toString());
    }

    @Test
    public void limpiarClearsBothFields() {
        et_jugador1.setText("Ana");
        et_jugador2.setText("Beto");
        activity.findViewById(R.id.btn_limpiar).performClick();
        assertEquals("", et_jugador1.getText().toString());
        assertEquals("", et_jugador2.getText().toString());
    }
}
