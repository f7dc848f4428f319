package com.lansator.bst.model.dkactvity;

public class DKDetailedModel {
}
