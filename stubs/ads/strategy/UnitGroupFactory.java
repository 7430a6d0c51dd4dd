// Stands in for the ad SDK's store of unit groups per placement; knows none.
package ads.strategy;

import android.content.Context;

public class UnitGroupFactory {
    public static UnitGroupFactory instance = new UnitGroupFactory();

    public static UnitGroupFactory of(Context context) {
        return instance;
    }

    public UnitGroup find(String tag) {
        return null;
    }
}
