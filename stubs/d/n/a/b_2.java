package d.n.a;

import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Stand-in, under the SDK's obfuscated name, for Moshi's @ToJson binding of the form void
 * toJson(JsonWriter, T, delegates...).
 */
public class b_2 extends a_2.b_2 {
    public b_2(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
               int parameterCount, int adaptersOffset, boolean nullable) {
        super(type, annotations, adapter, method, parameterCount, adaptersOffset, nullable);
    }

    @Override
    public void toJson(Moshi moshi, JsonWriter writer, Object value) throws IOException {
        invoke(writer, value);
    }
}
