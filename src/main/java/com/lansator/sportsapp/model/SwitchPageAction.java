package com.lansator.sportsapp.model;

import android.os.Bundle;

/**
 * Pairs a target class, which the only constructor requires, with an optional Bundle of args and a
 * page int. args stays null and page stays 0 until their setters run.
 */
public class SwitchPageAction {
    private Bundle args;
    private Class<?> clazz;
    private int page;

    public SwitchPageAction(Class<?> clazz) {
        this.clazz = clazz;
    }

    public Bundle getArgs() {
        return args;
    }

    public void setArgs(Bundle args) {
        this.args = args;
    }

    public Class<?> getClazz() {
        return clazz;
    }

    public int getPage() {
        return page;
    }

    public void setPage(int page) {
        this.page = page;
    }
}
