/*
 * A presenter exposes only start; what starting means is left to each implementation.
 */
package com.lansator.bst.base;

public interface BasePresenter {
    void start();
}
