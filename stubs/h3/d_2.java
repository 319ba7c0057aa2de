// Stands in for the ads SDK's AdRequest (a_2 its Builder); a is the request's info.
package h3;

public final class d_2 {
    public final a_2 a;

    public d_2(a_2 builder) {
        this.a = builder;
    }

    public static final class a_2 {
    }
}
