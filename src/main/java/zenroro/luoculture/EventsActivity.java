package zenroro.luoculture;

/**
 * The dashboard section that shows the calender reader.
 */
public class EventsActivity extends calender {
}
