// Stands in for the store's billing client. No store is reached: the connection succeeds and the
// store holds no purchases, unless a test adds one to purchases.
package com.android.billingclient.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;

import app.billingapi.BillingOutcome;
import app.billingapi.PurchaseListener;

public class b_2 {
    public final PurchaseListener purchaseListener;
    public final List<Purchase> purchases = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    public b_2(String version, boolean pendingPurchases, Context context, PurchaseListener listener) {
        this.purchaseListener = listener;
    }

    /** Starts the connection; the listener hears of it on the main thread. */
    public void c(BillingClientStateListener listener) {
        handler.post(() -> {
            ready = true;
            listener.onSetupFinished(new BillingOutcome(0));
        });
    }

    /** Whether the client is connected. */
    public boolean a() {
        return ready;
    }

    public Handler d() {
        return handler;
    }

    /** The result given when no query could be started. */
    public BillingOutcome f() {
        return y1.s_2.m;
    }

    /**
     * Runs the callable on a background thread; if it has not finished after timeoutMillis, it is
     * cancelled and onTimeout runs on the handler.
     */
    public Future<?> g(Callable<?> callable, long timeoutMillis, Runnable onTimeout, Handler handler) {
        FutureTask<?> task = new FutureTask<>(callable);
        new Thread(task).start();
        handler.postDelayed(() -> {
            if (!task.isDone()) {
                task.cancel(true);
                onTimeout.run();
            }
        }, timeoutMillis);
        return task;
    }
}
