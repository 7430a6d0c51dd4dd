/*
 * checkInitialized always throws IllegalStateException; there is no state that lets it pass.
 */
package app.category;

public class CategoryManager {

    // 管理器从未初始化，调用即抛出异常
    public static void checkInitialized() {
        throw new IllegalStateException("You must be init CategoryManager first");
    }

}
