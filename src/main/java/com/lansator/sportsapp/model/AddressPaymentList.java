/*
 * Wraps a list of Address records; getAddress returns null when none was set.
 */
package com.lansator.sportsapp.model;

import java.util.List;

public class AddressPaymentList {
    private List<Address> address;

    public List<Address> getAddress() {
        return address;
    }
}
