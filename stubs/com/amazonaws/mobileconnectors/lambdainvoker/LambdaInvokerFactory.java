/*
 * Stand-in for the AWS SDK for Android (com.amazonaws), which no registry here serves: there is
 * no server here, so a call of a @LambdaFunction method is turned into its JSON payload and
 * recorded on the device, one line a call in files/lambda_invocations.jsonl, and answers null.
 */
package com.amazonaws.mobileconnectors.lambdainvoker;

import android.content.Context;

import com.amazonaws.ClientConfiguration;
import com.amazonaws.auth.CognitoCachingCredentialsProvider;
import com.amazonaws.regions.Regions;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.lang.reflect.Proxy;

public class LambdaInvokerFactory {
    public static final String RECORD_FILE = "lambda_invocations.jsonl";

    private final Context context;
    private final Regions region;

    private LambdaInvokerFactory(Context context, Regions region) {
        this.context = context;
        this.region = region;
    }

    @SuppressWarnings("unchecked")
    public <T> T build(Class<T> interfaceClass) {
        InvocationHandler handler = new InvocationHandler() {
            @Override
            public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
                if (method.getDeclaringClass() == Object.class) {
                    return method.invoke(this, args);
                }
                if (method.getAnnotation(LambdaFunction.class) == null) {
                    throw new UnsupportedOperationException("Not a @LambdaFunction: " + method.getName());
                }
                record(method.getName(), args == null || args.length == 0 ? null : args[0]);
                return null;
            }
        };
        return (T) Proxy.newProxyInstance(interfaceClass.getClassLoader(), new Class<?>[]{interfaceClass}, handler);
    }

    private synchronized void record(String functionName, Object input)
            throws JSONException, IOException, IllegalAccessException {
        JSONObject line = new JSONObject();
        line.put("function", functionName);
        line.put("region", region.getName());
        line.put("payload", input == null ? JSONObject.NULL : toJson(input));
        // Appends one JSON line per call to the app's files directory, and the file grows without
        // bound; the SDK instead sends the payload to the service.
        try (Writer writer = new FileWriter(new File(context.getFilesDir(), RECORD_FILE), true)) {
            writer.write(line.toString());
            writer.write('\n');
        }
    }

    // The instance fields by name, as the SDK's JSON binder writes a plain object.
    private static JSONObject toJson(Object input) throws JSONException, IllegalAccessException {
        JSONObject json = new JSONObject();
        for (Class<?> type = input.getClass(); type != Object.class; type = type.getSuperclass()) {
            for (Field field : type.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) || field.isSynthetic()) {
                    continue;
                }
                field.setAccessible(true);
                json.put(field.getName(), field.get(input));
            }
        }
        return json;
    }

    public static final class Builder {
        private Context context;
        private Regions region;

        public Builder context(Context context) {
            this.context = context;
            return this;
        }

        public Builder region(Regions region) {
            this.region = region;
            return this;
        }

        /**
         * The provider is dropped here, whereas the SDK signs each request with the credentials it
         * supplies.
         */
        public Builder credentialsProvider(CognitoCachingCredentialsProvider provider) {
            return this;
        }

        /**
         * The settings are dropped as well; in the SDK they set the HTTP client's timeouts and
         * retry count.
         */
        public Builder clientConfiguration(ClientConfiguration configuration) {
            return this;
        }

        public LambdaInvokerFactory build() {
            return new LambdaInvokerFactory(context.getApplicationContext(), region);
        }
    }
}
