/*
 * Callers read the two tokens through these getters; nothing here fixes their format or
 * nullability.
 */
package com.lansator.sportsapp.core;

/**
 * 提供当前筛选条件的两个标记（如联赛、地区）
 */
public interface TokenProvider {
    String getPrimaryToken();

    String getSecondaryToken();
}
