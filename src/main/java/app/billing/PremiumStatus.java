package app.billing;

import billing.PurchaseState;

/** The purchased flag under the name PurchaseChecker writes it by. */
public class PremiumStatus extends PurchaseState {
}
