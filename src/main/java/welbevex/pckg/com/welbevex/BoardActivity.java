/*
 * Runs a two-player tic-tac-toe game on a nine-button grid and mirrors each move into a nine-cell
 * int array, where 0 is empty, 1 is the first player's circle and 2 is the second player's cross.
 * The player names arrive as intent extras. Each click goes through clickBoton, which passes the
 * move counter and the cell index to imagen; imagen marks the cell, locks its button, updates the
 * turn text and calls checkeo. checkeo tests the eight lines and reports either a win through
 * ganador, which locks the board, or a draw on the ninth move. The options menu item calls
 * nuevoJuego, which resets the shared counter, the array and the buttons.
 */
package welbevex.pckg.com.welbevex;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

public class BoardActivity extends AppCompatActivity {

    /**
     * Buttons 1 to 9 stand for array indices 0 to 8 in row-major order, which is the layout
     * checkeo's row, column and diagonal tests assume.
     */
    private Button btn_button1, btn_button2, btn_button3, btn_button4, btn_button5,
            btn_button6, btn_button7, btn_button8, btn_button9;
    private TextView tv_jugador;
    private String jugador1, jugador2;
    /**
     * num counts the moves made in the current game, and its parity decides whose turn it is;
     * array holds the board state, one int per cell.
     */
    private int num = 0, array[];

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_board);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        btn_button1 = findViewById( R.id.button );
        btn_button2 = findViewById( R.id.button2 );
        btn_button3 = findViewById( R.id.button3 );
        btn_button4 = findViewById( R.id.button4 );
        btn_button5 = findViewById( R.id.button5 );
        btn_button6 = findViewById( R.id.button6 );
        btn_button7 = findViewById( R.id.button7 );
        btn_button8 = findViewById( R.id.button8 );
        btn_button9 = findViewById( R.id.button9 );

        tv_jugador = findViewById( R.id.tv_jugador );

        // The names stay null if the activity starts without extras; PlayersActivity supplies both
        // under these keys.
        Bundle bundle = getIntent().getExtras();
        if(bundle != null) {
            this.jugador1 = bundle.getString("jugador1");
            this.jugador2 = bundle.getString("jugador2");
        }

        tv_jugador.setText(getResources().getString(R.string.turno) + jugador1);

        array = new int[9];

        for(int i=0; i<9; i++){
            array[i] = 0;
        }

    }

    /**
     * Maps the clicked view's id to its button and cell index. num is incremented only after
     * imagen returns, so imagen and checkeo see the count from before this move, and the ninth
     * move runs with num equal to 8.
     */
    public void clickBoton(View view){

        switch(view.getId()){

            case R.id.button:
                imagen(num, btn_button1, 0);
                break;
            case R.id.button2:
                imagen(num, btn_button2, 1);
                break;
            case R.id.button3:
                imagen(num, btn_button3, 2);
                break;
            case R.id.button4:
                imagen(num, btn_button4, 3);
                break;
            case R.id.button5:
                imagen(num, btn_button5, 4);
                break;
            case R.id.button6:
                imagen(num, btn_button6, 5);
                break;
            case R.id.button9:
                imagen(num, btn_button9, 8);
                break;
            case R.id.button7:
                imagen(num, btn_button7, 6);
                break;
            case R.id.button8:
                imagen(num, btn_button8, 7);
                break;

        }

        num++;

    }

    public void imagen(int num, Button button, int posicion){

        // An even count is the first player's move: num 0, 2, 4 and so on place a circle (1), and
        // odd counts place a cross (2). Disabling the button stops a cell from being played twice.
        if(num % 2 == 0){

            array[posicion] = 1;
            button.setBackgroundResource(R.drawable.circle);
            button.setEnabled(false);
            tv_jugador.setText(getResources().getString(R.string.turno) + jugador2);
            checkeo(1);

        }
        else{

            array[posicion] = 2;
            button.setBackgroundResource(R.drawable.cross);
            button.setEnabled(false);
            tv_jugador.setText(getResources().getString(R.string.turno) + jugador1);
            checkeo(2);

        }

    }

    /**
     * Tests all three rows, three columns and two diagonals for three cells equal to pos. A move
     * that completes two lines at once calls ganador twice, which repeats the same winner text and
     * disabling.
     */
    public void checkeo(int pos){

        boolean flag = true;

        //comprobar cada posibilidad de que se de vencedor
        //combinaciones horizontales

        if((array[0] == pos) && (array[1] == pos) && (array[2] == pos)){

            ganador(pos);
            flag = false;

        }

        if((array[3] == pos) && (array[4] == pos) && (array[5] == pos)){

            ganador(pos);
            flag = false;

        }

        if((array[6] == pos) && (array[7] == pos) && (array[8] == pos)){

            ganador(pos);
            flag = false;

        }

        //verticales

        if((array[0] == pos) && (array[3] == pos) && (array[6] == pos)){

            ganador(pos);
            flag = false;

        }

        if((array[1] == pos) && (array[4] == pos) && (array[7] == pos)){

            ganador(pos);
            flag = false;

        }

        if((array[2] == pos) && (array[5] == pos) && (array[8] == pos)){

            ganador(pos);
            flag = false;

        }

        //diagonales

        if((array[0] == pos) && (array[4] == pos) && (array[8] == pos)){

            ganador(pos);
            flag = false;

        }

        if((array[2] == pos) && (array[4] == pos) && (array[6] == pos)){

            ganador(pos);
            flag = false;

        }

        // A draw is shown only on the ninth move (num 8) when no line was completed. A win on that
        // same move has already cleared flag, so the winner text stays.
        if((num == 8) && (flag == true)){

            tv_jugador.setText(getResources().getString(R.string.empate));

        }

    }

    /**
     * Shows the name that matches marker 1 or 2, then disables all nine buttons so no further
     * moves are taken until nuevoJuego re-enables them.
     */
    public void ganador(int pos){

        if(pos == 1){

            tv_jugador.setText(getResources().getString(R.string.ganar) + jugador1);

        }
        if(pos == 2) {

            tv_jugador.setText(getResources().getString(R.string.ganar) + jugador2);

        }

        enabledBotones(false);

    }

    public void enabledBotones(boolean bool){

        btn_button1.setEnabled(bool);
        btn_button2.setEnabled(bool);
        btn_button3.setEnabled(bool);
        btn_button4.setEnabled(bool);
        btn_button5.setEnabled(bool);
        btn_button6.setEnabled(bool);
        btn_button7.setEnabled(bool);
        btn_button8.setEnabled(bool);
        btn_button9.setEnabled(bool);

    }

    /**
     * Re-enables and clears all nine buttons, sets num back to 0 so the first player moves next,
     * and zeroes the array; without that last step checkeo would still count the previous game's
     * marks.
     */
    public void nuevoJuego(){

        Toast.makeText(getApplicationContext(), getResources().getString(R.string.nuevo_juego), Toast.LENGTH_SHORT).show();

        enabledBotones(true);

        btn_button1.setBackgroundResource(android.R.color.transparent);
        btn_button2.setBackgroundResource(android.R.color.transparent);
        btn_button3.setBackgroundResource(android.R.color.transparent);
        btn_button4.setBackgroundResource(android.R.color.transparent);
        btn_button5.setBackgroundResource(android.R.color.transparent);
        btn_button6.setBackgroundResource(android.R.color.transparent);
        btn_button7.setBackgroundResource(android.R.color.transparent);
        btn_button8.setBackgroundResource(android.R.color.transparent);
        btn_button9.setBackgroundResource(android.R.color.transparent);

        num = 0;

        tv_jugador.setText(getResources().getString(R.string.turno) + jugador1);

        for(int i=0; i<9; i++){
            array[i] = 0;
        }

    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean ret = true;

        // The settings item starts a new game, and every other item falls through to the default
        // handling.
        if(item.getItemId() == R.id.action_settings) {
            nuevoJuego();
        }

        else {
            ret = super.onOptionsItemSelected(item);
        }

        return ret;
    }

}
