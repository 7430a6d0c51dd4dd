// Stands in for the AnyThink SDK's request info of the default network (obfuscated name); the same info as ads.sdk.core.api.AdSource.
package f.d.c.c;

import ads.sdk.core.api.AdSource;

public class f_2 extends AdSource {
}
