/*
 * Holds left, right and central strings set by the constructor. There are no setters, but classes
 * in this package can write the package-private fields directly.
 */
package com.lansator.bst.model.scheme;

public class SchemeBuyLogTetel {

    String left;
    String right;
    String central;

    public SchemeBuyLogTetel(String left, String right, String central) {
        this.left = left;
        this.right = right;
        this.central = central;
    }

    public String getCentral() {
        return central;
    }

    public String getLeft() {
        return left;
    }

    public String getRight() {
        return right;
    }
}
