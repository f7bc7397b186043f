/*
 * Drives the tic-tac-toe board through Robolectric by clicking its nine cell buttons and reading
 * back each cell's background drawable, enabled state and status text. Every test gets a new board
 * built from the exact Intent that PlayersActivity starts, so the player names arrive through the
 * same extras the app uses. Ana always moves first and places circles, Beto places crosses, and
 * every tap sequence alternates between them starting with Ana.
 */
package welbevex.pckg.com.welbevex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v7.widget.Toolbar;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BoardActivityTest {

    /**
     * Maps a board index from 0 to 8 onto its button id; the tests address cells only by these
     * indexes.
     */
    private static final int[] CELLS = {R.id.button, R.id.button2, R.id.button3, R.id.button4,
            R.id.button5, R.id.button6, R.id.button7, R.id.button8, R.id.button9};

    /**
     * JUnit creates a new test instance for each test method, so each test starts from an empty
     * board.
     */
    private final BoardActivity board = open();

    /** Opens the board with the Intent that PlayersActivity starts for Ana and Beto. */
    private static BoardActivity open() {
        PlayersActivity players = Robolectric.buildActivity(PlayersActivity.class).setup().get();
        ((EditText) players.findViewById(R.id.et_jugador1)).setText("Ana");
        ((EditText) players.findViewById(R.id.et_jugador2)).setText("Beto");
        players.findViewById(R.id.btn_ingresar).performClick();
        // The click only records the Intent on the shadow instead of launching it, so the test
        // takes it from there and builds the board with it.
        return Robolectric.buildActivity(BoardActivity.class, shadowOf(players).getNextStartedActivity())
                .setup().get();
    }

    private void tap(int... cells) {
        for (int cell : cells) {
            cell(cell).performClick();
        }
    }

    private Button cell(int index) {
        return board.findViewById(CELLS[index]);
    }

    private int background(int index) {
        // Returns the resource id the drawable was created from, which lets the tests compare
        // against R.drawable or android color ids.
        return shadowOf(cell(index).getBackground()).getCreatedFromResId();
    }

    private String shown() {
        return ((TextView) board.findViewById(R.id.tv_jugador)).getText().toString();
    }

    private void assertAllCells(boolean enabled) {
        for (int i = 0; i < 9; i++) {
            assertEquals("cell " + i, enabled, cell(i).isEnabled());
        }
    }

    @Test
    public void movesAlternateBetweenCircleAndCross() {
        assertEquals(board.getString(R.string.turno) + "Ana", shown());

        tap(0);
        assertEquals(R.drawable.circle, background(0));
        assertFalse(cell(0).isEnabled());
        assertEquals(board.getString(R.string.turno) + "Beto", shown());

        tap(4);
        assertEquals(R.drawable.cross, background(4));
        assertFalse(cell(4).isEnabled());
        assertEquals(board.getString(R.string.turno) + "Ana", shown());
    }

    @Test
    public void lineOfThreeWinsAndEndsTheGame() {
        // Ana takes 0, 1 and 8 while Beto takes 3, 4 and 5, so Beto completes his line on the
        // sixth move.
        tap(0, 3, 1, 4, 8, 5);
        assertEquals(board.getString(R.string.ganar) + "Beto", shown());
        assertAllCells(false);
    }

    @Test
    public void winOnTheNinthMoveIsNotADraw() {
        // Ana's last tap on 6 both fills the ninth cell and completes 0, 3, 6, so the win must be
        // reported instead of a draw.
        tap(0, 1, 2, 4, 3, 5, 7, 8, 6);
        assertEquals(board.getString(R.string.ganar) + "Ana", shown());
        assertAllCells(false);
    }

    @Test
    public void fullBoardWithNoLineIsADraw() {
        tap(0, 1, 2, 4, 3, 5, 7, 6, 8);
        assertEquals(board.getString(R.string.empate), shown());
    }

    @Test
    public void menuItemStartsANewGame() {
        tap(0, 3, 1, 4, 2);
        Toolbar toolbar = board.findViewById(R.id.toolbar);
        assertTrue(toolbar.getMenu().performIdentifierAction(R.id.action_settings, 0));

        assertEquals(board.getString(R.string.nuevo_juego), ShadowToast.getTextOfLatestToast());
        assertAllCells(true);
        for (int i = 0; i < 9; i++) {
            assertEquals("cell " + i, android.R.color.transparent, background(i));
        }
        assertEquals(board.getString(R.string.turno) + "Ana", shown());
        tap(4);
        assertEquals(R.drawable.circle, background(4));
    }
}
