// Stands in for the ads SDK's app-open ad configuration (its orientation).
package m4;

public final class nf {
    public final int orientation;

    public nf(int orientation) {
        this.orientation = orientation;
    }
}
