/*
 * Collects the two player names and opens BoardActivity with them as the jugador1 and jugador2
 * extras that BoardActivity reads in onCreate. ingresar goes ahead only when both fields are
 * non-empty and shows a toast otherwise; after launching the board it clears both fields through
 * limpiar.
 */
package welbevex.pckg.com.welbevex;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

public class PlayersActivity extends AppCompatActivity {

    private EditText et_jugador1, et_jugador2;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_players);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        et_jugador1 = findViewById(R.id.et_jugador1);
        et_jugador2 = findViewById(R.id.et_jugador2);
    }

    public void ingresar(View view){

        if((et_jugador1.getText().toString().length() > 0) && (et_jugador2.getText().toString().length() > 0)) {

            Intent intent = new Intent(this, BoardActivity.class);
            intent.putExtra("jugador1", et_jugador1.getText().toString());
            intent.putExtra("jugador2", et_jugador2.getText().toString());
            startActivity(intent);
            // Clearing after startActivity means that returning to this screen shows empty fields,
            // ready for the next pair of players.
            limpiar(view);

        }

        else{

            Toast.makeText(getApplicationContext(), getResources().getString(R.string.confirmar), Toast.LENGTH_SHORT).show();

        }

    }

    public void limpiar(View view){

        et_jugador1.setText("");
        et_jugador2.setText("");

    }

}
