package zenroro.luoculture;

/**
 * The dashboard section that shows the ab reader.
 */
public class MailActivity extends ab {
}
