package app.json.converter;

import c.e.d.e0.a_2;
import c.e.d.e0.b_2;
import c.e.d.j_2;
import c.e.d.p;
import c.e.d.z;

import g.h0;
import g.v;

import h.h_2;

import i.e_2;

import java.io.IOException;
import java.io.Reader;
import java.nio.charset.Charset;

/**
 * Reads a response body into a value and closes the body whether parsing succeeds or throws.
 */
public final class GsonResponseBodyConverter<T> implements e_2 {
  public final j_2 gson;
  public final z<T> adapter;

  public GsonResponseBodyConverter(j_2 gson, z<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object a(Object o) throws IOException {
    h0 value = (h0) o;
    j_2 gson = this.gson;
    // Reuse the body's cached reader, or create one using the content type's charset
    Reader reader = value.c;
    if (reader == null) {
      h_2 source = value.n();
      v contentType = value.h();
      // Default charset, used when there is no content type, it names no charset, or the named
      // charset is unknown.
      Charset charset = g.k0.c_2.i;
      if (contentType != null) {
        try {
          if (contentType.c_4 != null) {
            charset = Charset.forName(contentType.c_4);
          }
        } catch (IllegalArgumentException ignored) {
        }
      }
      reader = new h0.a_2(source, charset);
      // Caching the reader on the body lets later readers share it instead of opening a second
      // one.
      value.c = reader;
    }
    a_2 jsonReader = new a_2(reader);
    // Copies the Gson lenient setting onto the reader.
    jsonReader.d = gson.i;
    try {
      T result = adapter.a(jsonReader);
      // Trailing content after the first value is rejected, so "{}{}" fails instead of returning
      // the first object.
      if (jsonReader.j0() != b_2.END_DOCUMENT) {
        throw new p("JSON document was not fully consumed.");
      }
      return result;
    } finally {
      // The body is closed on success and on any exception.
      value.close();
    }
  }
}
