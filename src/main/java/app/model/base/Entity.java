package app.model.base;

/**
 * <blockquote>
 * <b>Entity - 抽象的业务实体</b>
 * </blockquote>
 */

public interface Entity {
}
