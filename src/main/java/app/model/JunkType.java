/*
 * Entity with a title, a size stored as text, an icon resource id, check and progress-visibility
 * flags, and an untyped item list. toString reports every field except items, so list contents
 * never show up in its output.
 */
package app.model;

import app.model.base.Entity;

import java.util.List;

//垃圾类型模型类
public class JunkType implements Entity {
    public String title;
    public String totalSize;
    public int iconResourceId;
    public boolean isCheck;
    public boolean isProgressVisible;//进度条是否显示
    public List items;

    @Override
    public String toString() {
        final StringBuilder sb = new StringBuilder("JunkType{");
        sb.append("title='").append(title).append('\'');
        sb.append(", totalSize='").append(totalSize).append('\'');
        sb.append(", iconResourceId=").append(iconResourceId);
        sb.append(", isCheck=").append(isCheck);
        sb.append(", isProgressVisible=").append(isProgressVisible);
        sb.append('}');
        return sb.toString();
    }
}
