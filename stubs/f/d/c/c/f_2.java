// Stands in for the AnyThink SDK's request info of the default network (obfuscated name).
package f.d.c.c;

import mediation.sdk.core.api.AdInfo;

public class f_2 extends AdInfo {
}
