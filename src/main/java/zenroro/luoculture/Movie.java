package zenroro.luoculture;

/**
 * One store item, as a child of "Data" in the Realtime Database maps onto it.
 */
public class Movie {
    private String title;
    private String price;
    private String description;
    private String image;

    public Movie() {
    }

    public String getTitle() {
        return title;
    }

    public String getPrice() {
        return price;
    }

    public String getDescription() {
        return description;
    }

    public String getImage() {
        return image;
    }
}
