/*
 * Declares no methods; CategoryPresenter holds one in its listener field.
 */
package app.manage.base.category;

public interface CategoryListener {
}
