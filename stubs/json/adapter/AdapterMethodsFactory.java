package json.adapter;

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
 * Stand-in for Moshi's package-private AdapterMethodsFactory: a
 * factory serving a type through the @ToJson / @FromJson methods of an adapter object, written on
 * Moshi's public API (the real class cannot be reached from outside its package). A direction with
 * no method is left to the next adapter.
 */
public class AdapterMethodsFactory implements JsonAdapter.Factory {
    private final List<AdapterMethod> toAdapters;
    private final List<AdapterMethod> fromAdapters;

    public AdapterMethodsFactory(List<AdapterMethod> toAdapters, List<AdapterMethod> fromAdapters) {
        this.toAdapters = toAdapters;
        this.fromAdapters = fromAdapters;
    }

    @Override
    public JsonAdapter<?> create(Type type, Set<? extends Annotation> annotations, Moshi moshi) {
        final AdapterMethod toAdapter = get(toAdapters, type, annotations);
        final AdapterMethod fromAdapter = get(fromAdapters, type, annotations);
        if (toAdapter == null && fromAdapter == null) {
            return null;
        }
        // If one direction has no method and looking up the next adapter fails, Moshi's own
        // IllegalArgumentException passes straight through here. Moshi's class instead catches it
        // and rethrows an IllegalArgumentException that names the missing @ToJson or @FromJson
        // adapter and the type.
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
                } else if (!toAdapter.nullable && value == null) {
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
                if (!fromAdapter.nullable && reader.peek() == JsonReader.Token.NULL) {
                    return reader.nextNull();
                }
                return fromAdapter.fromJson(moshi, reader);
            }
        };
    }

    /** The binding in adapters for exactly this type and these qualifiers, or null. */
    public static AdapterMethod get(List<AdapterMethod> adapters, Type type, Set<? extends Annotation> annotations) {
        for (AdapterMethod adapter : adapters) {
            if (Types.equals(adapter.type, type) && adapter.annotations.equals(annotations)) {
                return adapter;
            }
        }
        return null;
    }

    /** True when every parameter from offset on is a JsonAdapter (a delegate). */
    public static boolean parametersAreJsonAdapters(int offset, Type[] parameterTypes) {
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
    public abstract static class AdapterMethod {
        public final Type type;
        public final Set<? extends Annotation> annotations;
        public final Object adapter;
        public final Method method;
        public final int adaptersOffset;
        public final JsonAdapter<?>[] jsonAdapters;
        public final boolean nullable;

        public AdapterMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
                   int parameterCount, int adaptersOffset, boolean nullable) {
            this.type = type;
            this.annotations = annotations;
            this.adapter = adapter;
            this.method = method;
            this.adaptersOffset = adaptersOffset;
            this.jsonAdapters = new JsonAdapter<?>[parameterCount - adaptersOffset];
            this.nullable = nullable;
        }

        /** Looks up the delegate adapters that the method takes after its value parameters. */
        public void bind(Moshi moshi, JsonAdapter.Factory factory) {
            Type[] parameterTypes = method.getGenericParameterTypes();
            Annotation[][] parameterAnnotations = method.getParameterAnnotations();
            for (int i = adaptersOffset; i < parameterTypes.length; i++) {
                Type type = ((ParameterizedType) parameterTypes[i]).getActualTypeArguments()[0];
                Set<? extends Annotation> qualifiers = Util.jsonAnnotations(parameterAnnotations[i]);
                jsonAdapters[i - adaptersOffset] = Types.equals(this.type, type) && annotations.equals(qualifiers)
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
            Object[] args = new Object[leading.length + jsonAdapters.length];
            System.arraycopy(leading, 0, args, 0, leading.length);
            System.arraycopy(jsonAdapters, 0, args, leading.length, jsonAdapters.length);
            try {
                return method.invoke(adapter, args);
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            } catch (InvocationTargetException e) {
                if (e.getCause() instanceof IOException) {
                    throw (IOException) e.getCause();
                }
                // Any exception other than IOException that the adapter method throws comes out
                // here as an IllegalStateException naming the method. In Moshi's class, the
                // returned adapter turns it into a JsonDataException that carries the reader's or
                // writer's JSON path.
                throw new IllegalStateException(e.getCause() + " in " + method, e.getCause());
            }
        }
    }
}
