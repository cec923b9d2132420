/*
 * Turns each adapter object into a Moshi adapter factory and adds them to one builder in argument
 * order. For each adapter it walks the class chain up to Object, makes every @ToJson or @FromJson
 * method accessible and classifies it by signature into an AdapterMethod, rejecting a second
 * binding for the same type and qualifiers within one direction. An adapter yielding no binding
 * fails; otherwise its two lists back one AdapterMethodsFactory. The Moshi is built only after
 * every adapter is processed, so any failure aborts the whole build.
 */
package json.adapter;

import com.squareup.moshi.FromJson;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.ToJson;
import com.squareup.moshi.internal.Util;

import json.adapter.AdapterMethodsFactory.AdapterMethod;

import java.lang.annotation.Annotation;
import java.lang.reflect.Method;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

/**
 * Builds a Moshi instance from reflective adapter objects by collecting their annotated
 * toJson and fromJson methods directly.
 */
public final class AdapterBuilder {

    /**
     * Called with no arguments, the loop is skipped and a Moshi holding only its built-in adapters
     * is returned.
     */
    public static Moshi build(final Object... adapters) {
        final Moshi.Builder moshiBuilder = new Moshi.Builder();
        for (Object adapter : adapters) {
            if (adapter == null)
                throw new IllegalArgumentException("adapter == null");

            // The lists are fresh for each adapter, so conflicts are detected only within one
            // adapter; two different adapters may bind the same type without error.
            List<AdapterMethod> toJsonBindings = new ArrayList<AdapterMethod>();
            List<AdapterMethod> fromJsonBindings = new ArrayList<AdapterMethod>();

            // getDeclaredMethods includes private methods, and walking superclasses adds inherited
            // ones, subclass first. An overriding method and the one it overrides are both
            // visited, so annotating both declarations counts as a conflict.
            for (Class<?> c = adapter.getClass(); c != Object.class; c = c.getSuperclass()) {
                Method[] declaredMethods = c.getDeclaredMethods();
                for (Method method : declaredMethods) {
                    if (method.isAnnotationPresent(ToJson.class)) {
                        // Required so private or package-private adapter methods can be invoked
                        // reflectively later.
                        method.setAccessible(true);
                        AdapterMethod binding = getToJsonBinding(adapter, method);
                        // A binding whose type and annotations match an earlier one from this adapter, whether
                        // in the same class or a superclass, fails the build. A method carrying
                        // both annotations is checked against each list separately.
                        final AdapterMethod duplicate = AdapterMethodsFactory.get(toJsonBindings, binding.type, binding.annotations);
                        if (duplicate != null) {
                            throw new IllegalArgumentException(
                                    "Conflicting @ToJson methods:\n"
                                            + "    " + duplicate.method + "\n"
                                            + "    " + binding.method);
                        }
                        toJsonBindings.add(binding);
                    }
                    if (method.isAnnotationPresent(FromJson.class)) {
                        method.setAccessible(true);
                        AdapterMethod binding = getFromJsonBinding(adapter, method);
                        final AdapterMethod duplicate = AdapterMethodsFactory.get(fromJsonBindings, binding.type, binding.annotations);
                        if (duplicate != null) {
                            throw new IllegalArgumentException(
                                    "Conflicting @FromJson methods:\n"
                                            + "    " + duplicate.method + "\n"
                                            + "    " + binding.method);
                        }
                        fromJsonBindings.add(binding);
                    }
                }
            }

            // An adapter whose class chain has no annotated method, such as one holding only
            // helper methods, is rejected here with its class name.
            if (toJsonBindings.isEmpty() && fromJsonBindings.isEmpty()) {
                throw new IllegalArgumentException(
                        "Expected at least one @ToJson or @FromJson method on " + adapter.getClass().getName());
            }

            AdapterMethodsFactory factory = new AdapterMethodsFactory(toJsonBindings, fromJsonBindings);
            moshiBuilder.add(factory);
        }
        return moshiBuilder.build();
    }

    /**
     * void toJson(JsonWriter w, Point p) takes the writer-first branch and String toJson(Point p)
     * the value branch, both binding type Point. void toJson(Point p) has one parameter but a void
     * return, so it matches neither and is rejected.
     */
    private static AdapterMethod getToJsonBinding(Object adapter, Method method) {
        Type returnType = method.getGenericReturnType();
        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        // Writer-first form: parameter 0 is the writer, parameter 1 is the value and the return is void.
        // Parameters from index 2 on must pass parametersAreJsonAdapters. Qualifiers come from the value parameter.
        if (parameterTypes.length >= 2
                && parameterTypes[0] == JsonWriter.class
                && returnType == void.class
                && AdapterMethodsFactory.parametersAreJsonAdapters(2, parameterTypes)) {
            Set<? extends Annotation> qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[1]);
            // The start index 2 passed here is the same one given to parametersAreJsonAdapters
            // above.
            return new ToJsonWriterMethod(parameterTypes[1], qualifierAnnotations, adapter,
                    method, parameterTypes.length, 2, true);
        } else if (parameterTypes.length == 1
                && returnType != void.class) {
            // In the value form the method's own qualifiers describe the returned type, while the
            // parameter's qualifiers and @Nullable describe the bound input type.
            Set<? extends Annotation> annotations = Util.jsonAnnotations(method.getAnnotations());
            Set<? extends Annotation> qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0]);
            boolean nullable = Util.hasNullable(parameterAnnotations[0]);
            return new ToJsonValueMethod(parameterTypes[0], qualifierAnnotations, adapter,
                    method, parameterTypes.length, 1, nullable, parameterTypes, returnType, qualifierAnnotations, annotations);
        } else {
            throw new IllegalArgumentException("Unexpected signature for " + method + ".\n"
                    + "@ToJson method signatures may have one of the following structures:\n"
                    + "    <any access modifier> void toJson(JsonWriter writer, T value) throws <any>;\n"
                    + "    <any access modifier> void toJson(JsonWriter writer, T value, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                    + "    <any access modifier> R toJson(T value) throws <any>;\n");
        }
    }

    private static AdapterMethod getFromJsonBinding(Object adapter, Method method) {
        // Computed before branching because both forms use the method's annotations as the
        // qualifiers of the bound return type.
        Set<? extends Annotation> returnTypeAnnotations = Util.jsonAnnotations(method.getAnnotations());

        Type returnType = method.getGenericReturnType();
        Type[] parameterTypes = method.getGenericParameterTypes();
        Annotation[][] parameterAnnotations = method.getParameterAnnotations();

        // Reader-first form: parameter 0 is the reader and the return is non-void. Parameters from index 1
        // on must pass parametersAreJsonAdapters. The method's own annotations qualify the returned type.
        if (parameterTypes.length >= 1
                && parameterTypes[0] == JsonReader.class
                && returnType != void.class
                && AdapterMethodsFactory.parametersAreJsonAdapters(1, parameterTypes)) {
            // As in the writer form, the start index 1 matches the one checked by
            // parametersAreJsonAdapters.
            return new FromJsonReaderMethod(returnType, returnTypeAnnotations, adapter,
                    method, parameterTypes.length, 1, true);
        } else if (parameterTypes.length == 1
                && returnType != void.class) {
            // The reader branch is tested first, so Date fromJson(JsonReader r) binds as
            // reader-first even with exactly one parameter; only other single-parameter methods
            // such as Date fromJson(long millis) reach here, with the parameter's qualifiers and
            // @Nullable describing the input.
            Set<? extends Annotation> qualifierAnnotations = Util.jsonAnnotations(parameterAnnotations[0]);
            boolean nullable = Util.hasNullable(parameterAnnotations[0]);
            return new FromJsonValueMethod(returnType, returnTypeAnnotations, adapter,
                    method, parameterTypes.length, 1, nullable, parameterTypes, returnType, qualifierAnnotations, returnTypeAnnotations);
        } else {
            // Reached by a void return, by zero parameters, or by several parameters whose first
            // is not a JsonReader or whose trailing ones fail the adapter check.
            throw new IllegalArgumentException("Unexpected signature for " + method + ".\n"
                    + "@FromJson method signatures may have one of the following structures:\n"
                    + "    <any access modifier> R fromJson(JsonReader jsonReader) throws <any>;\n"
                    + "    <any access modifier> R fromJson(JsonReader jsonReader, JsonAdapter<any> delegate, <any more delegates>) throws <any>;\n"
                    + "    <any access modifier> R fromJson(T value) throws <any>;\n");
        }
    }
}
