// Stands in for the ads SDK's wrapper of an app-open load callback for one ad unit.
package m4;

public final class hc {
    public final j3.a_2.a_3 listener;
    public final String adUnitId;

    public hc(j3.a_2.a_3 listener, String adUnitId) {
        this.listener = listener;
        this.adUnitId = adUnitId;
    }
}
