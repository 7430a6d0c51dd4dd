// Stands in for the ad measurement (OMID) SDK's ad session (obfuscated name): h its id, e its view state.
package f.k.a.a.a.d;

public class i_2 {
    public String h;
    public f.k.a.a.a.j.a_2 e;
}
