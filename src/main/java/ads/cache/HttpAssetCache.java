/*
 * Sends an HTTP request to a remote asset cache and turns the reply into an X3_2. b flattens the
 * request headers into parallel arrays and packs them with request.s into an ab. It builds a c7
 * from the Context in source and sends the ab through a future chain. It then waits, blocking, for
 * a ParcelFileDescriptor that carries a length-prefixed marshalled bb. The bb is read back,
 * checked and converted into status, body, headers and a found flag. A failed wait, a null
 * descriptor or a failed read each give null, while a bb whose q is set becomes a thrown b4_2.
 */
package ads.cache;

import android.content.Context;
import android.os.Parcel;
import android.os.ParcelFileDescriptor;
import android.os.Parcelable;
import android.os.SystemClock;

import com.google.android.gms.internal.ads.D8;
import com.google.android.gms.internal.ads.I8;
import com.google.android.gms.internal.ads.JC;
import com.google.android.gms.internal.ads.U3_2;
import com.google.android.gms.internal.ads.X3_2;
import com.google.android.gms.internal.ads.Y3_2;
import com.google.android.gms.internal.ads.ab;
import com.google.android.gms.internal.ads.b4_2;
import com.google.android.gms.internal.ads.bb;
import com.google.android.gms.internal.ads.c7;
import com.google.android.gms.internal.ads.eb;
import com.google.android.gms.internal.ads.fj;
import com.google.android.gms.internal.ads.kx;
import com.google.android.gms.internal.ads.nq;
import com.google.android.gms.internal.ads.rf;
import com.google.android.gms.internal.ads.sf;
import com.google.android.gms.internal.ads.t5;
import com.google.android.gms.internal.ads.uf;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArraySet;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.TimeUnit;
import java.util.logging.Logger;

import services.ServiceLocator;

import flags.FlagRegistry;

import futures.ObservableFuture;

import tracing.DebugLog;

import logging.AdLog;

public final class HttpAssetCache implements U3_2 {
    // Listener set, context or logger name, depending on the constructor.
    public final Object source;

    /**
     * Read by getLogger with double-checked locking. b also writes its c7 here before calling p()
     * on it, so the same field holds different types depending on which method ran.
     */
    public volatile Object logger;

    public HttpAssetCache() {
        source = new CopyOnWriteArraySet<>();
    }

    /**
     * b casts source to Context, so only instances made by this constructor can serve requests.
     */
    public HttpAssetCache(Context context) {
        source = context;
    }

    /**
     * getLogger casts source to String, so only instances made here can produce a logger, named
     * after the class's fully qualified name.
     */
    public HttpAssetCache(Class type) {
        source = type.getName();
    }

    /**
     * The unlocked volatile read returns an already published logger. Under the lock the field is
     * read again, so racing first callers create and publish a single Logger.
     */
    public final Logger getLogger() {
        Logger logger = (Logger) this.logger;
        if (logger != null) return logger;

        synchronized (this) {
            logger = (Logger) this.logger;
            if (logger != null) return logger;
            logger = Logger.getLogger((String) this.source);
            this.logger = logger;
            return logger;
        }
    }

    @Override
    public final X3_2 b(Y3_2 request) throws b4_2 {
        // Header entries are copied in the map's iteration order, so headerNames[i] pairs with
        // headerValues[i]; e.g. {Accept=text/html} gives {"Accept"} and {"text/html"}. An empty
        // map gives two empty arrays.
        Map<String, String> headers = request.c();
        int headerCount = headers.size();
        String[] headerNames = new String[headerCount];
        String[] headerValues = new String[headerCount];
        int index = 0;
        for (Map.Entry<String, String> entry : headers.entrySet()) {
            headerNames[index] = (String) entry.getKey();
            headerValues[index] = (String) entry.getValue();
            index++;
        }

        ab assetCacheRequestParcel = new ab(request.s, headerNames, headerValues);

        final ServiceLocator app = ServiceLocator.INSTANCE;
        final FlagRegistry appInstance = FlagRegistry.INSTANCE;
        // Stays true unless the response's w is false; it is passed as the last X3_2 argument.
        boolean found = true;

        app.clock.getClass();

        // elapsedRealtime is monotonic, so wall-clock changes do not distort the timings. Each of
        // the three exits below logs the elapsed time exactly once.
        long start = SystemClock.elapsedRealtime();
        ParcelFileDescriptor opened = null;
        try {
            // resultFuture is handed to both callbacks given to c7 and is also the head of the
            // chain built below.
            final uf resultFuture = new uf();

            final fj callbacks = new fj(this, resultFuture, 11);
            final eb failureListener = new eb(resultFuture, 0);
            // The c7 is stored before p() is called, so it is already reachable through this
            // instance, which fj and the later t5 listener both hold.
            this.logger = new c7((Context) this.source, app.looperProvider.getLooper(), callbacks, failureListener, 1);
            ((c7) this.logger).p();

            nq sendRequest = new nq(assetCacheRequestParcel);
            rf executor = sf.a;
            // kx.k1 takes resultFuture, the nq wrapping the request parcel, and executor sf.a. Its
            // result goes to kx.l1 together with the flag value and sf.d.
            JC continuation =
                kx.k1(resultFuture, sendRequest, executor);
            D8 timeoutSettings = I8.U3;
            // The Integer stored under I8.U3 in the flag store is passed as a count of
            // milliseconds.
            ObservableFuture timedResult = kx.l1(continuation, ((Integer) appInstance.store.get(timeoutSettings)).intValue(), TimeUnit.MILLISECONDS, sf.d);
            timedResult.addListener(new t5(10, this), executor);
            // The t5 listener is registered on sf.a before get() blocks the calling thread for the
            // descriptor.
            opened = (ParcelFileDescriptor) timedResult.get();

        } catch (InterruptedException | ExecutionException e) {
            // An interrupted or failed wait is not rethrown. It is logged with the elapsed time
            // and yields null, the same result as an empty descriptor.
            ServiceLocator.INSTANCE.clock.getClass();
            String elapsed = "Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms";
            DebugLog.log(elapsed);
            return null;
        } catch (Throwable e) {
            // Any other throwable from the try block is logged with its elapsed time and rethrown
            // unchanged.
            ServiceLocator.INSTANCE.clock.getClass();
            String elapsed = "Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms";
            DebugLog.log(elapsed);
            throw e;
        }

        app.clock.getClass();
        String elapsed = "Http assets remote cache took " + (SystemClock.elapsedRealtime() - start) + "ms";
        DebugLog.log(elapsed);

        Parcelable.Creator<bb> creator = bb.CREATOR;
        bb responseParcel;
        if (opened == null) {
            AdLog.debug("File descriptor is empty, returning null.");
            responseParcel = null;

        } else {
            // The descriptor holds a length-prefixed marshalled parcel.
            DataInputStream input = new DataInputStream(new ParcelFileDescriptor.AutoCloseInputStream(opened));
            responseParcel = null;
            try {
                // readInt takes four big-endian bytes as the length n, and exactly n bytes follow;
                // e.g. a prefix of 0x00000040 means 64 bytes are read. Too few bytes make
                // readFully throw EOFException, which the IOException catch below handles. A
                // negative n throws NegativeArraySizeException, which is not caught here.
                int length = input.readInt();
                byte[] bytes = new byte[length];
                input.readFully(bytes, 0, length);

                Parcel parcel = Parcel.obtain();
                try {
                    parcel.unmarshall(bytes, 0, length);
                    // unmarshall leaves the data position at the end of the copied bytes, so it is
                    // reset to 0 before the creator reads fields from the start.
                    parcel.setDataPosition(0);
                    responseParcel = (bb) creator.createFromParcel(parcel);
                } finally {
                    // Returns the pooled Parcel even when createFromParcel throws.
                    parcel.recycle();
                }

            } catch (IOException e) {
                // responseParcel stays null after a read failure, so the method returns null
                // below.
                AdLog.error("Could not read from parcel file descriptor", e);

            } finally {
                // input wraps an AutoCloseInputStream, which closes the descriptor together with
                // the stream. It reaches closeQuietly on every path, including a failed read.
                io.Streams.closeQuietly(input);
            }
        }

        bb assetCacheResponseParcel = responseParcel;
        if (assetCacheResponseParcel == null) return null;
        // A set q turns the response into a thrown b4_2 carrying r instead of a returned value.
        if (assetCacheResponseParcel.q)
            throw new b4_2(assetCacheResponseParcel.r);

        String[] responseHeaderNames = assetCacheResponseParcel.u;
        String[] responseHeaderValues = assetCacheResponseParcel.v;
        // Names and values pair by index; if their lengths differ, the whole response is dropped
        // as null.
        if (responseHeaderNames.length != responseHeaderValues.length) return null;

        // Duplicate names keep the later value: names {"a","a"} with values {"1","2"} give {a=2}.
        Map<String, String> hashMap = new HashMap<>();
        for (int i = 0; i < assetCacheResponseParcel.u.length; i++) {
            hashMap.put(assetCacheResponseParcel.u[i], assetCacheResponseParcel.v[i]);
        }

        int statusCode = assetCacheResponseParcel.s;
        byte[] data = assetCacheResponseParcel.t;

        if (!assetCacheResponseParcel.w) found = false;

        // X3_2 receives status s, body t, the header map, a value X3_2.a derives from that same
        // map, and found.
        return new X3_2(statusCode, data, hashMap, X3_2.a(hashMap), found);
    }
}
