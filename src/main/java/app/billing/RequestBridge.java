/*
 * Sends a billing service request without blocking. sendRequest launches a job in a scope built on
 * the main dispatcher, using a BillingContinuation that holds this bridge and the request, and
 * returns that job converted into a ResultFuture.
 */
package app.billing;

import com.google.android.gms.internal.play_billing.J_2;

import coroutines.DispatcherRegistry;
import coroutines.FutureBridge;

import coroutineutil.CoroutineHelpers;

import dispatching.MainDispatcherHolder;

import futures.ResultFuture;

import helpers.LetterCellBindingAdapter;

import requests.ServiceClient;
import requests.ServiceRequest;

import scheduling.PoolDispatcher;

import scopes.ScopeFactory;

public final class RequestBridge {

    /**
     * Holds the ServiceClient given to the constructor. BillingContinuation receives this bridge,
     * so it can reach this public field.
     */
    public final J_2 client;

    public RequestBridge(ServiceClient client) {
        this.client = client;
    }

    /**
     * Runs the request asynchronously and returns a future for its result.
     *
     * @param request the request to send
     */
    public ResultFuture sendRequest(ServiceRequest request) {
        LetterCellBindingAdapter.checkParameter("request", request);
        PoolDispatcher defaultDispatcher = DispatcherRegistry.defaultDispatcher;
        // The request is passed to checkParameter under its name before any job is created.
        return FutureBridge.asFuture(CoroutineHelpers.startAsync(ScopeFactory.create(MainDispatcherHolder.dispatcher), new BillingContinuation(this, request, null)));
    }

}
