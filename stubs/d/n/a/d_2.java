package d.n.a;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Stand-in, under the SDK's obfuscated name, for Moshi's @FromJson binding of the form R
 * fromJson(JsonReader, delegates...).
 */
public class d_2 extends a_2.b_2 {
    public d_2(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
               int parameterCount, int adaptersOffset, boolean nullable) {
        super(type, annotations, adapter, method, parameterCount, adaptersOffset, nullable);
    }

    @Override
    public Object fromJson(Moshi moshi, JsonReader reader) throws IOException {
        return invoke(reader);
    }
}
