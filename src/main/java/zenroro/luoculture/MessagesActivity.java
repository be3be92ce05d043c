package zenroro.luoculture;

/**
 * The dashboard section that shows the tales reader.
 */
public class MessagesActivity extends tales {
}
