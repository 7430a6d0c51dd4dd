// Stands in for the ad measurement (OMID) SDK's registry of ad sessions (obfuscated name); c is null while no session exists.
package f.k.a.a.a.e;

import f.k.a.a.a.d.i_2;

import java.util.ArrayList;
import java.util.Collection;

public class a_2 {
    public static a_2 c;
    public Collection<i_2> sessions = new ArrayList<>();

    public Collection<i_2> a() {
        return sessions;
    }
}
