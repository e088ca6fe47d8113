// Stand-in for firebase-components LazySet: providers wait in pending until the value set exists.
package component;

import java.util.HashSet;
import java.util.Set;

public final class DeferredQueue {
    public Set<Object> values;
    public final Set<Object> pending = new HashSet<>();
}
