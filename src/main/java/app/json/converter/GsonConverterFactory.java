package app.json.converter;

import c.e.d.j_2;
import c.e.d.z;

import g.e0;
import g.h0;

import i.e_2;
import i.o;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;

/**
 * Builds request and response converters that share one Gson instance, so both directions follow
 * the same settings.
 */
public final class GsonConverterFactory extends e_2.a_2 {
  public final j_2 gson;

  public GsonConverterFactory(j_2 gson) {
    this.gson = gson;
  }

  @Override public e_2<?, e0> a(Type type,
      Annotation[] parameterAnnotations, Annotation[] methodAnnotations, o retrofit) {
    z adapter = gson.b(new c.e.d.d0.a_2<>(type));
    return new GsonRequestBodyConverter<>(gson, adapter);
  }

  /**
   * Every response type gets a converter; there is no filter on type or annotation here.
   */
  @Override public e_2<h0, ?> b(Type type, Annotation[] annotations,
                                o retrofit) {
    z adapter = gson.b(new c.e.d.d0.a_2<>(type));
    return new GsonResponseBodyConverter<>(gson, adapter);
  }
}
