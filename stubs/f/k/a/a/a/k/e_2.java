// Stands in for the ad measurement (OMID) SDK's publisher of the view tree (obfuscated name); a is the last tree sent.
package f.k.a.a.a.k;

import org.json.JSONObject;

import task.async.BaseTask;

public class e_2 implements BaseTask.TaskHost {
    public JSONObject a;
}
