// Stands in for the circular-reveal library's view group (obfuscated name), which is not served: the called member only.
package h.a.a;

public interface a_2 {
    Object getViewRevealManager();
}
