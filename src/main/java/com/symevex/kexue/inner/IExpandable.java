package com.symevex.kexue.inner;

import java.util.List;

/**
 * 一个可以折叠和展开的类必须实现的接口
 */
public interface IExpandable<T> {
    /**
     * 获得自身的展开分支
     * @return 子类集合
     */
    List<T> getSubItems();

    /**
     * 展开了吗？
     * @return 展开了吗？
     */
    boolean isExpanded();

    /**
     * 改变展开状态
     * @param expand {@code true} 表示展开，{@code false} 表示收缩
     */
    void setExpanded(boolean expand);

    /**
     * 获取展开或收缩的层级
     * @return 返回该对象所属的层级
     */
    int getLevel();
}
