// Stands in for the billing client's empty list.
package s4;

import java.util.Collections;
import java.util.List;

public final class o_2 {
    public static final List<Object> d = Collections.emptyList();
}
