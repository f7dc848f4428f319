package com.lansator.bst.model.message.backstage;

public class BackstageCustomerInfo {
}
