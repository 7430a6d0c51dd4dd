/*
 * Empty abstract type that the native ad controller holds as its close listener.
 */
package app.ad.topon.base;

public abstract class AdViewHolder {
}
