/*
 * toString returns one fixed literal, whatever the instance; the class declares no fields.
 */
package app.model;

public class AppProcessInfo {

	@Override
	public String toString() {
		return "AppProcessInfo{appName='null', processName='null', process='null', pid=0, uid=0, icon=null, memory=0, cpu='null', threadsCount='null', isSystem=false}";
	}
}
