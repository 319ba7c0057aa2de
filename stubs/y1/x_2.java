// Stands in for the billing client's time-out of a purchase query: the checker hears of no purchases.
package y1;

import app.billing.PurchaseChecker;

public final class x_2 implements Runnable {
    private final PurchaseChecker checker;

    public x_2(PurchaseChecker checker) {
        this.checker = checker;
    }

    @Override
    public void run() {
        checker.checkPurchases(s_2.m, s4.o_2.d);
    }
}
