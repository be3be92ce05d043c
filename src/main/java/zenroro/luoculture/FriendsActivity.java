package zenroro.luoculture;

/**
 * The dashboard section that shows the tu reader.
 */
public class FriendsActivity extends tu {
}
