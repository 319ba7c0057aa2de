// Stands in for the ads SDK's app-event listener interface.
package com.google.android.gms.internal.ads;

import android.os.IInterface;

public interface w5_2 extends IInterface {
}
