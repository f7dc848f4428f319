/*
 * A view receives its presenter, of type T, through setPresenter.
 */
package com.lansator.bst.base;

public interface BaseView<T> {
    void setPresenter(T presenter);
}
