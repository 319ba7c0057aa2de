// Stands in for the ads SDK's holder of its client API.
package m4;

public final class sf {
    public static final sf f = new sf();
    public final Object b = new Object();
}
