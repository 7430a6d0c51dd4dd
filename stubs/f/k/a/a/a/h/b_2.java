// Stands in for the ad measurement (OMID) SDK's JSON helper (obfuscated name): b tells whether two view trees are the same.
package f.k.a.a.a.h;

import org.json.JSONObject;

public class b_2 {
    public static boolean b(JSONObject first, JSONObject second) {
        return first != null && second != null && first.toString().equals(second.toString());
    }
}
