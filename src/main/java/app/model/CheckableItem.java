/*
 * Entity type carrying one mutable public boolean, checked, defaulting to false.
 */
package app.model;

import app.model.base.Entity;

public class CheckableItem implements Entity {

    public boolean checked;

}
