package com.lansator.imp;

/**
 * Describe:不被proguard优化标志
 */
public interface NonProguard {
}
