// Stands in for the ads SDK's binder helper; AppEventParcel reads only its flags.
package adshelper;

public final class BinderSupport {
    public static final int flags = 0;
}
