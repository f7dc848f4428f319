package com.lansator.bst.model.message;

public class NewMsgCountInfo {
}
