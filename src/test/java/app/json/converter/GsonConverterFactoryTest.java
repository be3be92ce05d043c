/*
 * Runs a Gson-backed Retrofit converter factory in two ways: inside Retrofit, against requests
 * sent to a MockWebServer, and directly on a response body built by hand. The retrofit field reads
 * server.url, so it has to stay declared below the server rule, because field initializers run top
 * to bottom and server would still be null.
 */
package app.json.converter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonIOException;
import java.io.IOException;
import java.lang.annotation.Annotation;
import okhttp3.MediaType;
import okhttp3.ResponseBody;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;
import okio.ForwardingSource;
import okio.Okio;
import org.junit.Rule;
import org.junit.Test;
import retrofit2.Call;
import retrofit2.Converter;
import retrofit2.Retrofit;
import retrofit2.http.Body;
import retrofit2.http.POST;

public class GsonConverterFactoryTest {
  /**
   * Gson maps these fields by name, so the JSON keys are title and price, and the request check
   * expects title to be written before price.
   */
  static class Item {
    String title;
    int price;
  }

  interface Service {
    @POST("items") Call<Item> post(@Body Item item);
  }

  @Rule public final MockWebServer server = new MockWebServer();

  private final Retrofit retrofit = new Retrofit.Builder()
      .baseUrl(server.url("/"))
      .addConverterFactory(new GsonConverterFactory(new Gson()))
      .build();

  @Test public void postsJsonBodyAndReadsJsonReply() throws Exception {
    server.enqueue(new MockResponse().setBody("{\"title\":\"Reply\",\"price\":7}"));
    Item item = new Item();
    item.title = "Tea";
    item.price = 3;

    Item reply = retrofit.create(Service.class).post(item).execute().body();

    RecordedRequest request = server.takeRequest();
    // Checks the media type, charset included, that the request converter gives the body.
    assertEquals("{\"title\":\"Tea\",\"price\":3}", request.getBody().readUtf8());
    assertEquals("application/json; charset=UTF-8", request.getHeader("Content-Type"));
    assertEquals("Reply", reply.title);
    assertEquals(7, reply.price);
  }

  // A strict Gson already stops at the second value (MalformedJsonException); a lenient one reads
  // the first value, and the converter rejects what follows.
  @Test public void trailingContentFailsAndClosesBody() throws Exception {
    // A one-element array lets the anonymous source record the close, because captured locals must
    // be effectively final.
    boolean[] closed = {false};
    Buffer json = new Buffer().writeUtf8("{\"title\":\"A\"}{\"title\":\"B\"}");
    // The body's length is the buffer's size, and the ForwardingSource only observes close before
    // passing it on to the buffer.
    ResponseBody body = ResponseBody.create(MediaType.get("application/json"), json.size(),
        Okio.buffer(new ForwardingSource(json) {
          @Override public void close() throws IOException {
            closed[0] = true;
            super.close();
          }
        }));
    Gson lenient = new GsonBuilder().setLenient().create();
    Converter<ResponseBody, ?> converter = new GsonConverterFactory(lenient)
        .responseBodyConverter(Item.class, new Annotation[0], retrofit);

    JsonIOException e = assertThrows(JsonIOException.class, () -> converter.convert(body));

    assertEquals("JSON document was not fully consumed.", e.getMessage());
    // The body is closed even though conversion failed.
    assertTrue(closed[0]);
  }
}
