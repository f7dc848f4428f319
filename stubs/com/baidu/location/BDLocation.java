// Stand-in for Baidu location's BDLocation: the location SDK (native libs, cloud) can't be had here; the code only passes it along as a type.
package com.baidu.location;

/**
 * No fields or getters here, unlike the Baidu SDK's location.
 */
public class BDLocation {
}
