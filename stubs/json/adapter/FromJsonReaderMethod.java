package json.adapter;

import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Stand-in for Moshi's @FromJson binding of the form R
 * fromJson(JsonReader, delegates...).
 */
public class FromJsonReaderMethod extends AdapterMethodsFactory.AdapterMethod {
    public FromJsonReaderMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
               int parameterCount, int adaptersOffset, boolean nullable) {
        super(type, annotations, adapter, method, parameterCount, adaptersOffset, nullable);
    }

    @Override
    public Object fromJson(Moshi moshi, JsonReader reader) throws IOException {
        return invoke(reader);
    }
}
