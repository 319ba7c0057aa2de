// Stands in for the ads SDK's ad size of an app-open ad.
package m4;

public final class if_ {
    public static if_ g() {
        return new if_();
    }
}
