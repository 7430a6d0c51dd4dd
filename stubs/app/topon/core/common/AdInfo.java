// Stands in for the TopOn SDK's info about a shown ad.
package app.topon.core.common;

public class AdInfo {
}
