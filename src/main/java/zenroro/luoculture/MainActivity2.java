package zenroro.luoculture;

import androidx.appcompat.app.AppCompatActivity;

/**
 * Receives the choice of its dialogs, as MainActivity does.
 */
public class MainActivity2 extends AppCompatActivity {

    /**
     * The dialogs only inform, so a choice needs nothing more than closing them.
     */
    public void handleDialogChoice() {
    }
}
