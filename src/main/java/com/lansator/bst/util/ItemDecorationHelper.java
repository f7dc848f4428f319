package com.lansator.bst.util;

/**
 * The list dividers of DividerUtil under the name the older screens use.
 */
public class ItemDecorationHelper extends DividerUtil {
}
