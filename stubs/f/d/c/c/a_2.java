// Stands in for the AnyThink SDK's info about a shown ad (obfuscated name).
package f.d.c.c;

import app.topon.core.common.AdInfo;

public class a_2 extends AdInfo {
}
