// Stands in for the mediation SDK's unit group; the same as ads.strategy.UnitGroup.
package mediation.sdk.core.strategy;

public class UnitGroup extends ads.strategy.UnitGroup {
    public static class UnitInfo extends ads.strategy.UnitGroup.UnitInfo {
    }
}
