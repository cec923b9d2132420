package json.adapter;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Stand-in for Moshi's @ToJson binding of the form void
 * toJson(JsonWriter, T, delegates...).
 */
public class ToJsonWriterMethod extends AdapterMethodsFactory.AdapterMethod {
    public ToJsonWriterMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
               int parameterCount, int adaptersOffset, boolean nullable) {
        super(type, annotations, adapter, method, parameterCount, adaptersOffset, nullable);
    }

    @Override
    public void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException {
        invoke(writer, value);
    }
}
