package app.json.converter;

import c.e.d.e0.c_2;
import c.e.d.j_2;
import c.e.d.z;

import g.b0;
import g.v;

import h.f_2;

import i.e_2;

import java.io.IOException;
import java.io.OutputStreamWriter;
import java.io.Writer;
import java.nio.charset.Charset;

/**
 * Serializes a value to a UTF-8 JSON request body, honoring the Gson instance's prefix,
 * pretty-printing and null-serialization flags.
 */
public final class GsonRequestBodyConverter<T> implements e_2 {
  public static final v MEDIA_TYPE =
      v.b("application/json; charset=UTF-8");
  public static final Charset UTF_8 = Charset.forName("UTF-8");

  public final j_2 gson;
  public final z<T> adapter;

  public GsonRequestBodyConverter(j_2 gson, z<T> adapter) {
    this.gson = gson;
    this.adapter = adapter;
  }

  @Override public Object a(Object value) throws IOException {
    f_2 buffer = new f_2();
    // The writer must be closed before the buffer is read, or buffered characters would be missing
    // from the body.
    Writer writer = new OutputStreamWriter(new h.e_2(buffer), UTF_8);
    j_2 gson = this.gson;
    // Prefix that keeps the output from being run as script
    if (gson.g) {
      writer.write(")]}'\n");
    }
    c_2 jsonWriter = new c_2(writer);
    // Pretty printing: two-space indent and spaced name separator
    if (gson.h) {
      jsonWriter.f = "  ";
      jsonWriter.g = ": ";
    }
    // Copies the Gson null-serialization setting onto this writer.
    jsonWriter.j = gson.f;
    adapter.b(jsonWriter, (T) value);
    jsonWriter.close();
    // Reads the buffer only after close, so every character written is already in it.
    return new b0(MEDIA_TYPE, buffer.Z());
  }
}
