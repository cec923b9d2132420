package json.adapter;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;
import java.io.IOException;
import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.Set;

/**
 * Stand-in for Moshi's @FromJson binding of the form R
 * fromJson(T): T is read by its own adapter first.
 */
public class FromJsonValueMethod extends AdapterMethodsFactory.AdapterMethod {
    private final Type[] parameterTypes;
    private final Type returnType;
    private final Set<? extends Annotation> qualifierAnnotations;
    private final Set<? extends Annotation> returnTypeAnnotations;
    private JsonAdapter<Object> delegate;

    public FromJsonValueMethod(Type type, Set<? extends Annotation> annotations, Object adapter, Method method,
               int parameterCount, int adaptersOffset, boolean nullable, Type[] parameterTypes,
               Type returnType, Set<? extends Annotation> qualifierAnnotations,
               Set<? extends Annotation> returnTypeAnnotations) {
        super(type, annotations, adapter, method, parameterCount, adaptersOffset, nullable);
        this.parameterTypes = parameterTypes;
        this.returnType = returnType;
        this.qualifierAnnotations = qualifierAnnotations;
        this.returnTypeAnnotations = returnTypeAnnotations;
    }

    @Override
    public void bind(Moshi moshi, JsonAdapter.Factory factory) {
        super.bind(moshi, factory);
        delegate = Types.equals(parameterTypes[0], returnType)
                && qualifierAnnotations.equals(returnTypeAnnotations)
                ? moshi.nextAdapter(factory, parameterTypes[0], qualifierAnnotations)
                : moshi.adapter(parameterTypes[0], qualifierAnnotations);
    }

    @Override
    public Object fromJson(Moshi moshi, JsonReader reader) throws IOException {
        return invoke(delegate.fromJson(reader));
    }
}
