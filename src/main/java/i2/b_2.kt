package i2

/** PurchaseStore's element: the addon record. */
typealias b_2 = model.AddonDetails
