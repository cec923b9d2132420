package d.n.a;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import com.squareup.moshi.internal.Util;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.util.List;
import java.util.Set;

/**
 * Stand-in, under the SDK's obfuscated name, for Moshi's package-private AdapterMethodsFactory: a
 * factory serving a type through the @ToJson / @FromJson methods of an adapter object, written on
 * Moshi's public API (the real class cannot be reached from outside its package). A direction with
 * no method is left to the next adapter.
 */
public class a_2 implements JsonAdapter.Factory {
    private final List<b_2> toAdapters;
    private final List<b_2> fromAdapters;

    public a_2(List<b_2> toAdapters, List<b_2> fromAdapters) {
        this.toAdapters = toAdapters;
        this.fromAdapters = fromAdapters;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        final b_2 toAdapter = b(toAdapters, type, annotations);
        final b_2 fromAdapter = b(fromAdapters, type, annotations);
        if (toAdapter == null && fromAdapter == null) {
            return null;
        }
        final JsonAdapter<Object> delegate = toAdapter == null || fromAdapter == null
                ? moshi.nextAdapter(this, type, annotations) : null;
        if (toAdapter != null) {
            toAdapter.bind(moshi, this);
        }
        if (fromAdapter != null) {
            fromAdapter.bind(moshi, this);
        }
        return new JsonAdapter<Object>() {
            @Override
            public void toJson(JsonWriter writer, Object value) throws IOException {
                if (toAdapter == null) {
                    delegate.toJson(writer, value);
                } else if (!toAdapter.g && value == null) {
                    writer.nullValue();
                } else {
                    toAdapter.toJson(moshi, writer, value);
                }
            }

            @Override
            public Object fromJson(JsonReader reader) throws IOException {
                if (fromAdapter == null) {
                    return delegate.fromJson(reader);
                }
                if (!fromAdapter.g && reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull();
                }
                return fromAdapter.fromJson(moshi, reader);
            }
        };
    }

    /** The binding in adapters for exactly this type and these qualifiers, or null. */
    public static b_2 b(List<b_2> adapters, Type type, Set<? extends Annotation> annotations) {
        for (b_2 adapter : adapters) {
            if (Types.equals(adapter.a, type) && adapter.b.equals(annotations)) {
                return adapter;
            }
        }
        return null;
    }

    /** True when every parameter from offset on is a JsonAdapter (a delegate). */
    public static boolean c(int offset, Type[] parameterTypes) {
        for (int i = offset; i < parameterTypes.length; i++) {
            Type type = parameterTypes[i];
            if (!(type instanceof ParameterizedType)
                    || ((ParameterizedType) type).getRawType() != JsonAdapter.class) {
                return false;
            }
        }
        return true;
    }

    /** One annotated method: the type and qualifiers it serves, and how to call it. */
    public abstract static class b_2 {
        public final Type a;
        public final Set<? extends Annotation> b;
        public final Object c;
        public final Method d_5;
        public final int e;
        public final JsonAdapter<?>[] f;
        public final boolean g;

        public b_2(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
                   int parameterCount, int adaptersOffset, boolean nullable) {
            this.a = type;
            this.b = annotations;
            this.c = adapter;
            this.d_5 = method;
            this.e = adaptersOffset;
            this.f = new JsonAdapter<?>[parameterCount - adaptersOffset];
            this.g = nullable;
        }

        /** Looks up the delegate adapters that the method takes after its value parameters. */
        public void bind(Moshi moshi, JsonAdapter.Factory factory) {
            Type[] parameterTypes = d_5.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = d_5.getParameterAnnotations();
            for (int i = e; i < parameterTypes.length; i++) {
                Type type = ((ParameterizedType) parameterTypes[i]).getActualTypeArguments()[0];
                Set<? extends Annotation> qualifiers = Util.jsonAnnotations(parameterAnnotations[i]);
                f[i - e] = Types.equals(a, type) && b.equals(qualifiers)
                        ? moshi.nextAdapter(factory, type, qualifiers)
                        : moshi.adapter(type, qualifiers);
            }
        }

        public void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException {
            throw new AssertionError();
        }

        public Object fromJson(Moshi moshi, JsonReader reader) throws IOException {
            throw new AssertionError();
        }

        protected Object invoke(Object... leading) throws IOException {
            Object[] args = new Object[leading.length + f.length];
            System.arraycopy(leading, 0, args, 0, leading.length);
            System.arraycopy(f, 0, args, leading.length, f.length);
            try {
                return d_5.invoke(c, args);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                throw new IllegalStateException(e.getCause() + " in " + d_5, e.getCause());
            }
        }
    }
}
