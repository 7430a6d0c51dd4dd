package ads.load;

/**
 * Declares no methods, so implementers have no required callbacks.
 */
public interface AdListener {
}
