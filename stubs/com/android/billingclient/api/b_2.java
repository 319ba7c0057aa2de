// Stands in for the store's billing client. No store is reached: the connection succeeds, the
// store sells the subscriptions in products and holds no purchases, unless a test adds one to
// purchases.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Callable;
import java.util.concurrent.Future;
import java.util.concurrent.FutureTask;
import java.util.function.Consumer;

import app.billingapi.BillingOutcome;
import app.billingapi.PurchaseListener;

public class b_2 {
    public final PurchaseListener purchaseListener;
    public final List<Purchase> purchases = new ArrayList<>();
    /** The subscriptions the store sells, by product id: price, period and the other period. */
    public final Map<String, SkuDetails> products = new HashMap<>(Map.of("premium_subscription", new SkuDetails("$4.99", "P1M", "P1W")));
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    /**
     * Version, pendingPurchases and context are ignored; the real client binds to the store
     * service through the context.
     */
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

    /** Starts a purchase: no store is reached, so it answers on the main thread unpaid, with no purchases. */
    public void launchPurchase(Activity activity, SkuDetails details) {
        // Nothing is shown; the listener hears a fixed code 1 and null purchases.
        handler.post(() -> purchaseListener.onUpdate(new BillingOutcome(1), null));
    }

    /** Asks for the details of products of a type; the listener hears, on the main thread, those the store sells. */
    public void querySkuDetails(String type, List<String> productIds, Consumer<List<SkuDetails>> listener) {
        handler.post(() -> {
            List<SkuDetails> found = new ArrayList<>();
            for (String id : productIds) {
                if ("subs".equals(type) && products.containsKey(id)) found.add(products.get(id));
            }
            listener.accept(found);
        });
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
