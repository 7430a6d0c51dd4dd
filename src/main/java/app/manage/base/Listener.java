/*
 * Declares no methods; ManagerHost holds one in its listener field.
 */
package app.manage.base;

public interface Listener {
}
